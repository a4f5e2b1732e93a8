/*
 * Receives the parsed answer of a request of the queue.
 */
package D0;

public interface p_2 {
    void a(Object response);
}
