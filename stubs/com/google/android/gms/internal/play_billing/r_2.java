package com.google.android.gms.internal.play_billing;

// Stand-in for a Play Billing internal kept by KindAdapter kind 26.
public class r_2 {
}
