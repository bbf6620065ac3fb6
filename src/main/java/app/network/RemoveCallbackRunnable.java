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
			// forwarded, so a queued run of it does not follow. The delegate must be an N7.s_2
			// here and an N1.P_2 otherwise.
			case 0:
				( (HandlerHolder) holder.handlerHolder ).handler.removeCallbacks( runnable );
				N7.s_2.R0( (N7.s_2) holder.delegate, this.flag1, this.flag2 );
				break;

			default:
				( (HandlerHolder) holder.handlerHolder ).handler.removeCallbacks( runnable );
				( (N1.P_2) holder.delegate ).y( this.flag1, this.flag2 );
				break;
		}
	}
}
