/*
 * Connects the six view fields of ApplyForTradeActivity to views found by resource id, and later
 * releases them. bind fetches each view with findRequiredView and assigns it through castView,
 * which converts it to the field's declared type; unbind sets the same six fields back to null.
 */
package com.talvilor.app.view.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talvilor.app.R;

public class ApplyForTradeActivity$$ViewBinder<T extends com.talvilor.app.view.activity.order.ApplyForTradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when source has no view with this
    // id, so every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.edit_trade_partners, "field 'editTradeParent'");
    target.editTradeParent = finder.castView(view, R.id.edit_trade_partners, "field 'editTradeParent'");
    view = finder.findRequiredView(source, R.id.img_trade_partners, "field 'imgTradePartners'");
    target.imgTradePartners = finder.castView(view, R.id.img_trade_partners, "field 'imgTradePartners'");
    view = finder.findRequiredView(source, R.id.edit_trade_money, "field 'editTradeMoney'");
    target.editTradeMoney = finder.castView(view, R.id.edit_trade_money, "field 'editTradeMoney'");
    view = finder.findRequiredView(source, R.id.edit_goods_name, "field 'editGoodsName'");
    target.editGoodsName = finder.castView(view, R.id.edit_goods_name, "field 'editGoodsName'");
    view = finder.findRequiredView(source, R.id.edit_description, "field 'editDescription'");
    target.editDescription = finder.castView(view, R.id.edit_description, "field 'editDescription'");
    view = finder.findRequiredView(source, R.id.tv_trade, "field 'tvTrade'");
    target.tvTrade = finder.castView(view, R.id.tv_trade, "field 'tvTrade'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind; a field added there must also be cleared here.
    target.editTradeParent = null;
    target.imgTradePartners = null;
    target.editTradeMoney = null;
    target.editGoodsName = null;
    target.editDescription = null;
    target.tvTrade = null;
  }
}
