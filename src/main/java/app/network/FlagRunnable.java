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

		// The delegate must be an N7.s_2 for mode 0 or an N1.P_2 for any other mode, or the cast
		// fails.
		switch ( i )
		{
			case 0:
				N7.s_2.R0( (N7.s_2) holder.delegate, this.flag1, this.flag2 );
				break;

			default:
				( (N1.P_2) holder.delegate ).y( this.flag1, this.flag2 );
				break;
		}
	}
}
