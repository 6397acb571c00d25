/*
 * Checked exception with an optional message, which is passed to Exception's constructor.
 */
package encoding;

public final class WriterException extends Exception {

    public WriterException() {
    }

    public WriterException(String str) {
        super(str);
    }
}
