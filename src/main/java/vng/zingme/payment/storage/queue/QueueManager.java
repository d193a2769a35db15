/*
 * Runs queued commands one at a time, in the order they were added, on a single background thread.
 * The single instance is created when the class loads, and its worker starts then. Callers only
 * add work and get no result back.
 */
package vng.zingme.payment.storage.queue;

import java.util.concurrent.LinkedBlockingQueue;

import vng.zingme.payment.storage.queue.cmd.Command;

public class QueueManager {
	private static final QueueManager instance = new QueueManager();
	private final LinkedBlockingQueue<Command> queue = new LinkedBlockingQueue<>();

	private QueueManager()
	{
		// The take call blocks while the queue is empty, so the idle worker waits instead of
		// spinning.
		Thread worker = new Thread(() -> {
			try
			{
				while (true)
					queue.take().execute();
			}
			catch (InterruptedException e)
			{
				// the worker ends when interrupted
			}
		});
		// As a daemon, the worker does not keep the JVM running.
		worker.setDaemon(true);
		worker.start();
	}

	public static QueueManager getInstance()
	{
		return instance;
	}

	public void put(Command command)
	{
		// The queue is unbounded, so add does not block the caller.
		queue.add(command);
	}
}
