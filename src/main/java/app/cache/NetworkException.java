/*
 * Unchecked exception whose constructors build the message from plain text, a cause, a Parcel's
 * read position and size, or a Retrofit response's HTTP status.
 */
package app.cache;

import android.os.Parcel;

import retrofit2.Response;

public class NetworkException extends RuntimeException {
    public NetworkException() {
    }

    // the int argument is not used
    public NetworkException(String message, int type) {
        super(message);
    }

    public NetworkException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }

    public NetworkException(String message) {
        super(message.toString());
    }

    public NetworkException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }

    public NetworkException(Response<?> response) {
        // A response with code 404 and reason Not Found gives the message HTTP 404 Not Found.
        super("HTTP " + response.raw().code() + " " + response.raw().message());
    }
}
