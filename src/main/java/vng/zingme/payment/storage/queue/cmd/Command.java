/*
 * A unit of work that the queue worker runs through execute.
 */
package vng.zingme.payment.storage.queue.cmd;

public interface Command {
	void execute();
}
