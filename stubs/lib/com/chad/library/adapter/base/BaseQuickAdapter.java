package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x adapter (com.chad.library), written from the
 * app's calls. Rows are the data rows, then an optional footer, then the load-more row; an empty
 * view replaces them all while there is no data.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_DATA = 0;
    private static final int TYPE_EMPTY = 0x10000111;
    private static final int TYPE_FOOTER = 0x10000333;
    private static final int TYPE_LOAD_MORE = 0x10000222;

    private static final int LOAD_MORE_IDLE = 0;
    private static final int LOAD_MORE_LOADING = 1;
    private static final int LOAD_MORE_END = 2;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private FrameLayout emptyLayout;
    private LinearLayout footerLayout;
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private int loadMoreStatus = LOAD_MORE_IDLE;
    private boolean loadMoreEndGone;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        // The caller's list is kept by reference, so changes made to it show after a notify.
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadMoreStatus = LOAD_MORE_IDLE;
        loadMoreEndGone = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
        }
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width,
                lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height));
        emptyLayout.removeAllViews();
        detach(emptyView);
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /**
     * This stand-in never adds header rows, so there is no header to show with the empty view.
     */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(footer);
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * The listener is asked for the next page when the load-more row after the data is bound,
     * that is when the list is scrolled to its end or is shorter than the screen.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreStatus = LOAD_MORE_IDLE;
        notifyDataSetChanged();
    }

    /** The page asked for has arrived: the next page is asked for when the load-more row shows again. */
    public void loadMoreComplete() {
        loadMoreStatus = LOAD_MORE_IDLE;
        notifyDataSetChanged();
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * No more pages are requested until the next setNewData. With gone the load-more row is
     * removed, otherwise it says that there is no more data.
     */
    public void loadMoreEnd(boolean gone) {
        loadMoreStatus = LOAD_MORE_END;
        loadMoreEndGone = gone;
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return emptyLayout != null && mData.isEmpty();
    }

    private int footerCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int loadMoreCount() {
        if (loadMoreListener == null || mData.isEmpty()) {
            return 0;
        }
        return loadMoreStatus == LOAD_MORE_END && loadMoreEndGone ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return 1;
        }
        return mData.size() + footerCount() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return TYPE_EMPTY;
        }
        if (position < mData.size()) {
            return TYPE_DATA;
        }
        return position - mData.size() < footerCount() ? TYPE_FOOTER : TYPE_LOAD_MORE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        switch (viewType) {
            case TYPE_EMPTY:
                view = detach(emptyLayout);
                break;
            case TYPE_FOOTER:
                view = detach(footerLayout);
                break;
            case TYPE_LOAD_MORE:
                view = createLoadMoreView(mContext);
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
                break;
        }
        final K holder = (K) new BaseViewHolder(view);
        if (viewType == TYPE_DATA) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_DATA) {
            convert(holder, mData.get(position));
        } else if (viewType == TYPE_LOAD_MORE) {
            if (loadMoreStatus == LOAD_MORE_IDLE) {
                loadMoreStatus = LOAD_MORE_LOADING;
                final RequestLoadMoreListener listener = loadMoreListener;
                // Posted, because the adapter must not change while the list lays out its rows.
                (recyclerView != null ? recyclerView : holder.itemView).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadMoreRequested();
                    }
                });
            }
            LinearLayout row = (LinearLayout) holder.itemView;
            row.getChildAt(0).setVisibility(loadMoreStatus == LOAD_MORE_LOADING ? View.VISIBLE : View.GONE);
            ((TextView) row.getChildAt(1)).setText(loadMoreStatus == LOAD_MORE_LOADING ? "正在加载..." : "没有更多数据");
        }
    }

    private static View createLoadMoreView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        ProgressBar progress = new ProgressBar(context);
        int size = (int) (20 * density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.rightMargin = (int) (8 * density);
        row.addView(progress, lp);
        TextView text = new TextView(context);
        text.setTextSize(14);
        row.addView(text);
        return row;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
