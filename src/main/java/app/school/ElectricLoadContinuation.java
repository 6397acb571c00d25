/*
 * Holds the local state that ElectricRepository.load keeps across suspension, and resumes that
 * method. When resumed, invokeSuspend stores the incoming result, sets the top bit of label, and
 * calls load again with this object, so load can continue from the point recorded in label.
 */
package app.school;

import java.util.ArrayList;
import java.util.List;

public final class ElectricLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ElectricRepository repository;
    public ElectricViewModel viewModel;
    public List list;
    public ArrayList collected;
    public Object result;
    public int label;
    public final ElectricRepository owner;

    public ElectricLoadContinuation(ElectricRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws RequestException {
        this.result = result;
        // OR-ing sets only bit 31 and leaves the lower bits of label as they were.
        this.label |= 0x80000000;
        return ElectricRepository.load(this.owner, null, this);
    }
}
