/*
 * Creates threads: mode 0 gives each the fixed audio-track release thread name, and any other mode
 * keeps the default name and sets Thread.MIN_PRIORITY.
 */
package app.network;

import java.util.concurrent.ThreadFactory;

public final class ReleaseThreadFactory implements ThreadFactory
{
	public final int mode;

	public ReleaseThreadFactory( int mode )
	{
		this.mode = mode;
	}

	@Override
	public final Thread newThread( Runnable runnable )
	{
		switch ( this.mode )
		{
			case 0:
				return new Thread( runnable, "ExoPlayer:AudioTrackReleaseThread" );

			default:
				Thread thread = new Thread( runnable );
				thread.setPriority( Thread.MIN_PRIORITY );
				return thread;
		}
	}
}
