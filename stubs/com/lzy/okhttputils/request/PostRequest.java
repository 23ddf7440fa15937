// Stand-in for lzy OkHttpUtils (com.lzy.net:okhttputils), not served by the registry: a POST whose
// params go as a urlencoded form.
package com.lzy.okhttputils.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    Request.Builder build(Request.Builder builder) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.entrySet()) if (p.getValue() != null) form.add(p.getKey(), p.getValue());
        return builder.url(url).post(form.build());
    }
}
