/*
 * Assigns CompanyInfoActivity's view fields from the views found by id under a root view, and
 * routes clicks on six of those views to onViewClicked. unbind reverses both. Every lookup is
 * required, so construction must happen after the activity's layout is in place. unbind clears the
 * fields and listeners and may run only once.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.RoundImageView;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
	private CompanyInfoActivity target;

	/**
	 * Clickable views kept so that unbind can detach their listeners. Three of them also back
	 * fields of the target; the three tt_iv_r views do not.
	 */
	private View view7f0903b7;
	private View view7f090107;
	private View view7f0900fa;
	private View view7f090523;
	private View view7f090524;
	private View view7f090525;

	@UiThread
	public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
		this.target = target;

		View view;
		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
		target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerviewHistory, "field 'recyclerview1'", RecyclerView.class);
		target.productLl = Utils.findRequiredViewAsType(source, R.id.product_ll, "field 'productLl'", LinearLayout.class);
		target.companyInfo = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'companyInfo'", WebView.class);
		// Found untyped first because the same view serves both as the product_tv field, through
		// castView, and as a click source.
		view = Utils.findRequiredView(source, R.id.product_tv, "field 'product_tv' and method 'onViewClicked'");
		target.product_tv = Utils.castView(view, R.id.product_tv, "field 'product_tv'", TextView.class);
		view7f0903b7 = view;
		// ButterKnife's debouncing listener ignores a click that comes right after another, so a
		// quick double tap runs onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.company_info_tv, "field 'companyInfoTv' and method 'onViewClicked'");
		target.companyInfoTv = Utils.castView(view, R.id.company_info_tv, "field 'companyInfoTv'", TextView.class);
		view7f090107 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", RoundImageView.class);
		target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
		target.companyTypeCity = Utils.findRequiredViewAsType(source, R.id.company_type_city, "field 'companyTypeCity'", TextView.class);
		target.companyType = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'companyType'", TextView.class);
		view = Utils.findRequiredView(source, R.id.company_address, "field 'companyAddress' and method 'onViewClicked'");
		target.companyAddress = Utils.castView(view, R.id.company_address, "field 'companyAddress'", TextView.class);
		view7f0900fa = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.productTvLine = Utils.findRequiredViewAsType(source, R.id.product_tv_line, "field 'productTvLine'", ImageView.class);
		target.companyInfoTvLine = Utils.findRequiredViewAsType(source, R.id.company_info_tv_line, "field 'companyInfoTvLine'", ImageView.class);

		// These three views are bound only for clicks; the activity gets no field for them from
		// this binding.
		view = Utils.findRequiredView(source, R.id.tt_iv_r, "method 'onViewClicked'");
		view7f090523 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tt_iv_r2, "method 'onViewClicked'");
		view7f090524 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tt_iv_r3, "method 'onViewClicked'");
		view7f090525 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// target is nulled first, so a second call finds null and throws.
		CompanyInfoActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the activity's references to its views.
		target.recyclerview = null;
		target.recyclerview1 = null;
		target.productLl = null;
		target.companyInfo = null;
		target.product_tv = null;
		target.companyInfoTv = null;
		target.companyLogo = null;
		target.companyName = null;
		target.companyTypeCity = null;
		target.companyType = null;
		target.companyAddress = null;
		target.productTvLine = null;
		target.companyInfoTvLine = null;

		// Each listener refers to target, so it is detached before the stored view reference is
		// dropped.
		view7f0903b7.setOnClickListener(null);
		view7f0903b7 = null;
		view7f090107.setOnClickListener(null);
		view7f090107 = null;
		view7f0900fa.setOnClickListener(null);
		view7f0900fa = null;
		view7f090523.setOnClickListener(null);
		view7f090523 = null;
		view7f090524.setOnClickListener(null);
		view7f090524 = null;
		view7f090525.setOnClickListener(null);
		view7f090525 = null;
	}
}
