/*
 * Withdrawal-history screen: a RecyclerView shows a list that this activity owns, filled page by
 * page from the server. Paging comes from the base class through initRefesh, pageNumber, isRefesh
 * and checkLoadState. getListData posts the current page number with 40 rows per page and appends
 * what comes back. onCreate calls onRefresh directly, so the screen starts the same way as a
 * pull-to-refresh.
 */
package com.wd.ad;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.wd.ad.CsjJhUtil.TToastNew;
import com.wd.ad.models.TxBean;
import com.wd.ad.models.TxItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class TxjlActivity extends MyBaseActivity {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;
    private TxAdapter adapter;
    private List<TxItemBean> list=new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_txjl);
        recyclerView = findViewById(R.id.recyclerView);
        refreshView = findViewById(R.id.refreshView);
        initRefesh(refreshView, true);
        // The adapter shares this same list instance, so the clear and addAll calls below change
        // exactly what it renders.
        adapter = new TxAdapter(list, _activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        onRefresh(refreshView);
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing and notifying first removes stale rows before the base class takes over. The
        // null check covers a call that happens before onCreate assigns the adapter.
        list.clear();
        if (adapter!=null)adapter.notifyDataSetChanged();
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Set after super.onLoadMore, so this is the value in effect when getListData runs and the
        // next response is treated as more rows, not a refresh.
        isRefesh=false;
        getListData();
    }
    @Override
    protected void getListData() {
       OkGo.<String>post("https://app.example/api/user/getwithdrawallist")
                .tag(this)
                .params("unionId", userinfo().getUnionId())
                .params("page", pageNumber)
                .params("limit", 40)
                .headers("unionId", userinfo().getUnionId())
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body =response.body();
                        TxBean bean = new Gson().fromJson(body, TxBean.class);
                        // On code 1 checkLoadState receives the page rows; on any other code it
                        // gets none. Either way the base class can end the refresh or load-more
                        // state, and rows are appended only for code 1.
                        if (bean.getCode()==1) checkLoadState(refreshView,bean.getData().getList());
                        else  checkLoadState(refreshView);
                        if (bean.getCode()==1) list.addAll(bean.getData().getList());
                        adapter.notifyDataSetChanged();
                        Log.v("@@@bd", body);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The loading state is also ended on a network error, so the indicator
                        // does not keep spinning.
                        checkLoadState(refreshView);
                        TToastNew.show(TxjlActivity.this, "数据错误");
                    }
                });
    }
}
