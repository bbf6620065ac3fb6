package app.network;

/**
 * Passes two flags on to the delegate of a {@link DelegateHolder}.
 */
public final class FlagRunnable implements Runnable
{
	public final int mode;
	public final boolean flag1;
	public final boolean flag2;
	public final Object target;

	public FlagRunnable( int mode, Object target, boolean flag1, boolean flag2 )
	{
		this.mode = mode;
		this.target = target;
		this.flag1 = flag1;
		this.flag2 = flag2;
	}

	@Override
	public final void run()
	{
		int i = this.mode;
		DelegateHolder holder = (DelegateHolder) this.target;

		// The delegate must be a WakeLockHolder in mode 0 and a WifiLockHolder otherwise, or the cast
		// fails.
		switch ( i )
		{
			case 0:
				WakeLockHolder.updateWakeLock( (WakeLockHolder) holder.delegate, this.flag1, this.flag2 );
				break;

			default:
				( (WifiLockHolder) holder.delegate ).updateWifiLock( this.flag1, this.flag2 );
				break;
		}
	}
}
