package v9;

import okhttp3.FormBody;

/**
 * Stand-in for a form body (v9.p_2), wrapping OkHttp's FormBody. Names and values are decoded.
 */
public class p_2 extends a0_2 {
    final FormBody form;

    /** Wraps an OkHttp form body. */
    public p_2(FormBody form) {
        super(form);
        this.form = form;
    }

    public int k() {
        return form.size();
    }

    public String i(int index) {
        return form.name(index);
    }

    public String l(int index) {
        return form.value(index);
    }
}
