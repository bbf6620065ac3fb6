package jb;

import java.util.concurrent.CompletableFuture;

// Stand-in for kotlinx's CancellableContinuationImpl: f() resumes with a result, A() is isCancelled; a CompletableFuture does the work.
public class h extends CompletableFuture<Object> {
    public void f(Object result) {
        complete(result);
    }

    public boolean A() {
        return isCancelled();
    }
}
