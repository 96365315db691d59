/*
 * Credential provider that builds a new OSS federation token from its four string fields each time
 * the SDK asks for one.
 */
package com.dalriza.common.oos.upload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

public class STSGetter extends OSSFederationCredentialProvider {

    String ak, sk, token, expiration;
    private OSSFederationToken ossFederationToken;

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        return new OSSFederationToken(ak, sk, token, expiration);
    }
}
