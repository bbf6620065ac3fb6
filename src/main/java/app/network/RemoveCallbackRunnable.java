package app.network;

/**
 * Cancels a pending callback, then passes two flags on to the delegate of a {@link DelegateHolder}.
 */
public final class RemoveCallbackRunnable implements Runnable
{
	public final int mode;
	public final boolean flag1;
	public final boolean flag2;
	public final Object target;
	public final Runnable callback;

	public RemoveCallbackRunnable( Object target, Runnable callback, boolean flag1, boolean flag2, int mode )
	{
		this.mode = mode;
		this.target = target;
		this.callback = callback;
		this.flag1 = flag1;
		this.flag2 = flag2;
	}

	@Override
	public final void run()
	{
		int i = this.mode;
		DelegateHolder holder = (DelegateHolder) this.target;
		// callback must be an A6.d_2, or the cast fails before anything is removed.
		A6.d_2 runnable = (A6.d_2) this.callback;

		switch ( i )
		{
			// The pending callback is removed from the holder's handler before the flags are
			// forwarded, so a queued run of it does not follow. The delegate must be a WakeLockHolder
			// here and a WifiLockHolder otherwise.
			case 0:
				( (HandlerHolder) holder.handlerHolder ).handler.removeCallbacks( runnable );
				WakeLockHolder.updateWakeLock( (WakeLockHolder) holder.delegate, this.flag1, this.flag2 );
				break;

			default:
				( (HandlerHolder) holder.handlerHolder ).handler.removeCallbacks( runnable );
				( (WifiLockHolder) holder.delegate ).updateWifiLock( this.flag1, this.flag2 );
				break;
		}
	}
}
