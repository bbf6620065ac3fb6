// Stand-in for h: a continuation run on a task's result that gives the next task.
package c6;

public interface h {
    o_2 d(Object result);
}
