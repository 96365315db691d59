// Stand-in for the Sinocare multicriteria SDK (com.sinocare.multicriteriasdk.auth): the answer of the SDK's
// licence check.
package com.sinocare.multicriteriasdk.auth;

public interface AuthStatusListener {
    void onAuthStatus(boolean success, String message);
}
