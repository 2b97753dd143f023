/*
 * Declares a sink for tagged log messages: six methods, each taking a tag and a message string,
 * one of them named fatal.
 */
package unnamed;

/**
 * A logger that receives tagged messages.
 */
public interface Logger {

    void d(String tag, String message);

    void e(String tag, String message);

    void i(String tag, String message);

    void fatal(String tag, String message);

    void v(String tag, String message);

    void w(String tag, String message);
}
