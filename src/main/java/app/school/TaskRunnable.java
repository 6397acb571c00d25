/*
 * Runs one of two jobs fixed by the constructor used: the Function1 and ElectricOption constructor
 * sets kind 0, which applies the function to the option, and the v9.o_2 and v9.s_2 constructor
 * sets kind 1, which drives target in a loop. The first target.a(true, this) must return true,
 * then a(false, this) repeats until false; every exit reports a code pair to connection.a and then
 * passes the reader to p9.b_2.d.
 */
package app.school;

import java.io.IOException;

public final class TaskRunnable implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Object target;

    public final Object consumer;

    public TaskRunnable(kotlin.jvm.functions.Function1 target, ElectricOption consumer) {
        kind = 0;
        this.target = target;
        this.consumer = consumer;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ((kotlin.jvm.functions.Function1)target).invoke((ElectricOption)consumer);
                    return kotlin.Unit.INSTANCE;
                }

            default:
                {
                    v9.o_2 connection = (v9.o_2)consumer;
                    v9.s_2 reader = (v9.s_2)target;
                    try {
                        if (!reader.a(true, this)) {
                            // Thrown inside the try, so it is caught just below and reported as
                            // codes 2, 2 instead of escaping.
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        // Keep reading frames until the reader reports the end
                        while (reader.a(false, this)) {
                        }
                    }
                    catch (IOException e) {
                        connection.a(2, 2, e);
                        p9.b_2.d(reader);
                        return kotlin.Unit.INSTANCE;
                    }
                    catch (Throwable e) {
                        // Any other Throwable is reported as 3, 3 without the exception, then
                        // rethrown after p9.b_2.d.
                        connection.a(3, 3, null);
                        p9.b_2.d(reader);
                        throw e;
                    }

                    // A normal end of the loop reports 1, 9.
                    connection.a(1, 9, null);
                    p9.b_2.d(reader);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    public TaskRunnable(v9.o_2 consumer, v9.s_2 target) {
        this.kind = 1;
        this.consumer = consumer;
        this.target = target;
    }
}
