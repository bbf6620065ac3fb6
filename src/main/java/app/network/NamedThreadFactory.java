/*
 * Creates threads named threadName: mode 0 keeps the priority the new thread inherits from its
 * creator, and any other mode raises it to Thread.MAX_PRIORITY.
 */
package app.network;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory
{
	public final int mode;
	public final String threadName;

	public NamedThreadFactory( String threadName, int mode )
	{
		this.mode = mode;
		this.threadName = threadName;
	}

	@Override
	public final Thread newThread( Runnable runnable )
	{
		switch ( this.mode )
		{
			case 0:
				return new Thread( runnable, threadName );

			default:
				Thread thread = new Thread( runnable, threadName );
				thread.setPriority( Thread.MAX_PRIORITY );
				return thread;
		}
	}
}
