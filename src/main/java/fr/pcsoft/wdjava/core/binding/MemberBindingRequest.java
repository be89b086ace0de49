package fr.pcsoft.wdjava.core.binding;

/** A request for the value that a binding path (source and member names) reaches. */
public class MemberBindingRequest extends BindingRequest {

    /**
     * Final: a request always reaches the same source and members.
     */
    private final BindingPath path;

    public MemberBindingRequest(BindingPath path) {
        this.path = path;
    }

    public BindingPath getPath() {
        return path;
    }
}
