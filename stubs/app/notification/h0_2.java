// temporary: stands for app.notification.ResponseHandler until issue 9 takes it up (a = onFailure)
package app.notification;

public abstract class h0_2 {
    public abstract void a(Throwable throwable, q9.k_2 response);
}
