/*
 * An IOException whose message is always one fixed string, set in the no-argument constructor.
 */
package app.school;

import java.io.IOException;

public final class PresetIOException extends IOException {

    public PresetIOException() {
        super("\u5b66\u6821\u767b\u5f55\u5df2\u8fc7\u671f");
    }
}
