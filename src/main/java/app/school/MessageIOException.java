/*
 * An IOException carrying only the message passed in, with no cause.
 */
package app.school;

import java.io.IOException;

public final class MessageIOException extends IOException {

    public MessageIOException(String message) {
        super(message);
    }
}
