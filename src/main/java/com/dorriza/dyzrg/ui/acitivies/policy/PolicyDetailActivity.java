/*
 * Displays one article's detail in a WebView, first from the Article passed in the intent and then
 * refreshed from the server. POLICY_TYPE chooses the path. A value of 0, which is also the default
 * when the extra is absent, fetches through getPolicy and labels the view with the article's
 * category. Any other value fetches through getHonor and labels it with article.getName(). Both
 * paths end in showArticle, which stores the article and reloads the WebView and the binding.
 */
package com.dorriza.dyzrg.ui.acitivies.policy;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import retrofit2.Response;

import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.callback.DataCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.base.viewmodel.ViewModelHelper;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.databinding.PolicyDetailActivityBinding;
import com.dorriza.dyzrg.model.Article;
import com.dorriza.dyzrg.ui.util.HtmlUtils;

import org.parceler.Parcel;

/**
 * 文件描述：政策详情界面
 */

public class PolicyDetailActivity extends BaseActivity {

    public PolicyDetailActivityBinding binding;

    private DataHandler dataHandler;


    /**
     * The id is sent as a string built by concatenation. For example, 42 becomes "42".
     */
    private void loadPolicyDetail(long id) {
        showLoading();
        // DataCallback hands over only the unwrapped Article. Both onError and onData hide the
        // loading indicator first, so it is cleared on either outcome.
        ApiServiceHolder.getInstance(this).getPolicy("" + id).enqueue(new DataCallback<Article>() {
            @Override
            public void onError(ApiError error) {
                hideLoading();
                handleError(error);
            }

            @Override
            protected void onData(Article data) {
                hideLoading();
                showArticle(data);
            }
        });
    }

    /**
     * Called by both loaders once data arrives. It replaces the article taken from the intent, so
     * a later save keeps the server version.
     */
    private void showArticle(Article data) {
        dataHandler.article = data;
        String content = HtmlUtils.wrapHtml(data.content);
        binding.wvContent.loadData(content, "text/html; charset=utf-8", "utf-8");
        binding.setDetail(data);
    }

    private void loadActivityDetail(long id) {
        showLoading();
        // Unlike loadPolicyDetail, this uses BaseCallback with the full DataResponse and checks
        // that response itself.
        ApiServiceHolder.getInstance(this).getHonor("" + id).enqueue(new BaseCallback<DataResponse<Article>>() {
            @Override
            public void onSuccess(Response<?> resp, DataResponse<Article> response) {
                hideLoading();
                // A true result stops here without showing anything. Only a false result reaches
                // showArticle with response.data.
                if (handleApiResponse(response)) {
                    return;
                }
                showArticle(response.data);
            }

            @Override
            public void onError(ApiError error) {
                hideLoading();
                handleError(error);
            }
        });
    }


    private void initTitle() {
        // The value is read from the intent on every create, overwriting any restored type, and it
        // defaults to 0 when absent. For example, PolicyFragment sends no POLICY_TYPE, so its
        // articles take the policy path.
        dataHandler.type = getIntent().getIntExtra("POLICY_TYPE", 0);
        getNavigationBar().title = dataHandler.type == 0 ? "政策详情" : "活动详情";
    }

    private void readArticleFromIntent() {
        Article article = (Article) getIntent().getSerializableExtra("ARTICLE");
        // With no article, the activity shows a toast and finishes. setupContent then sees a null
        // article and skips loading.
        if (article == null) {
            showToast("文章不存在");
            finish();
            return;
        }

        dataHandler.article = article;
        String content = HtmlUtils.wrapHtml(article.content);
        // The content is wrapped into an HTML page and loaded with utf-8 declared, both in the
        // MIME type and in the encoding argument.
        binding.wvContent.loadData(content, "text/html; charset=utf-8", "utf-8");
        binding.wvContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.setDetail(article);
    }

    @Override
    protected void setupContent(ViewGroup rootView, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_policy_detail, rootView, true);
        // The WebView is configured before readArticleFromIntent loads content into it. Zoom works
        // by gesture, with the on-screen zoom buttons hidden.
        binding.wvContent.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        binding.wvContent.getSettings().setSupportZoom(true);
        binding.wvContent.getSettings().setBuiltInZoomControls(true);
        binding.wvContent.getSettings().setDisplayZoomControls(false);
        binding.wvContent.getSettings().setJavaScriptEnabled(true);
        readArticleFromIntent();
        if (dataHandler.article == null) {
            // No article was passed, the activity is already finishing
            return;
        }

        if (dataHandler.type == 0) {
            loadPolicyDetail(dataHandler.article.id);
            binding.tvName.setText(dataHandler.article.category);
        } else {
            loadActivityDetail(dataHandler.article.id);
            binding.tvName.setText(dataHandler.article.getName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The DataHandler must exist before initTitle writes type into it. The title is also set
        // before super.onCreate runs.
        dataHandler = ViewModelHelper.restore(savedInstanceState, DataHandler.class);
        initTitle();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        ViewModelHelper.save(outState, dataHandler);
        super.onSaveInstanceState(outState);
    }

    @Parcel
    public static class DataHandler {
        public Article article;
        public int type;
    }
}
