package app.auth;

import kotlin.coroutines.Continuation;

import gf.a_2;
import gf.l_2;

public interface AuthService {
    public Object signIn(l_2 block, Continuation done);

    public Object signUp(a_2 block, Continuation done);

    public void setCredentials(String username, String password);

    public Object signInWithWeb(l_2 block, Continuation done);

    public Object fetchSession(l_2 block, Continuation done);

    public void clearSession();

    public void resetSession();

    /**
     * Fills default arguments for signInToAmplify.
     */
    static abstract class Defaults {
        // Passes null for the block when bit 0 of flags marks it as defaulted.
        public static Object invokeWithDefaults(
                AuthService auth,
                a_2 block,
                Continuation done,
                int flags,
                Object unused){

            // Non-null only for super calls, which this helper rejects.
            if(unused!= null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: signInToAmplify");
            }

            // Bit 0 set means the caller omitted block. For example, flags 1 passes null and flags
            // 0 passes block.
            return auth.signInToAmplify((flags & 1) != 0? null:block, done);
        }
    }
    public Object signInToAmplify(a_2 block, Continuation done);
}
