/*
 * Shows one company's profile screen with two tabs: an HTML description in a WebView, and a panel
 * of job categories above a job list. initData sets the title icons, builds both lists, then
 * starts two independent requests: one for the company details and one for the category list. The
 * category response checks and selects its first entry and then requests that category's jobs;
 * tapping another category does the same for that entry. The callbacks share result, id and
 * category_id. result stays null until the details arrive, so collecting and reporting do nothing
 * before then.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.CompanyDetailBean;
import com.calrenex.yinbaohui.bean.DeviceCategoryBean;
import com.calrenex.yinbaohui.bean.GetCompanyPublishJobBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.dialog.ShareDialog;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.WebViewUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.RoundImageView;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class CompanyInfoActivity extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_company_info;
	}

	@BindView(R.id.recyclerview)
	RecyclerView recyclerview;
	@BindView(R.id.recyclerviewHistory)
	RecyclerView recyclerview1;
	BaseQuickAdapter adapter;
	BaseQuickAdapter adapter2;
	/**
	 * Holds the details from the last parsed details response. collectCompany and the report click
	 * check it for null before use.
	 */
	CompanyDetailBean.ResultBean result;
	/**
	 * Filled by ARouter injection from the "id" extra that start puts in. It is sent as the
	 * company id in all three requests.
	 */
	@Autowired(name = "id")
	String id;
	/**
	 * Second-level category whose jobs the lower list shows. It is set to the first category on
	 * load and to the tapped category afterwards, and is sent as second_category_id.
	 */
	String category_id;

	/**
	 * Opens this screen through ARouter with the company id as the "id" extra, which injection
	 * then copies into id.
	 */
	public static void start(String id) {
		ARouter.getInstance().build(ARouterPath.getCompanyInfoActivity())
				.withString("id",id)
				.navigation();
	}
	@Override
	protected void setListener() {

	}
	ImageView reportIv;
	@Override
	protected void initData() {
		setBackVisible();
		setTitle("企业信息");
		setTitleRightIcon(R.mipmap.icon_collect);
		// Only the second icon's view is kept, because the report popup is anchored to it.
		reportIv = setTitleRightIcon2(R.mipmap.icon_report);
		setTitleRightIcon3(R.mipmap.icon_share);
		initList(recyclerview);
		initList2(recyclerview1);
		// The two requests run independently. The job list is requested only after the category
		// response has picked a category.
		get_company_details();

		get_company_product_category_list();
	}

	/**
	 * Builds the horizontal category strip. The checked item is drawn in black and every other
	 * item in grey.
	 */
	public void initList(RecyclerView recyclerview1) {
		adapter = new BaseQuickAdapter<DeviceCategoryBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_text) {
			@Override
			protected void convert(BaseViewHolder helper, DeviceCategoryBean.ResultBean.DataListBean item) {
				TextView word = helper.itemView.findViewById(R.id.word);
				word.setText(item.getTitle());
				if (item.isChecked())
					word.setTextColor(Color.parseColor("#000000"));
				else
					word.setTextColor(Color.parseColor("#999999"));
			}
		};

		recyclerview1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
		recyclerview1.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Clears every checked flag before setting the tapped one, so exactly one item is
				// checked. notifyDataSetChanged afterwards repaints all the colours.
				List<DeviceCategoryBean.ResultBean.DataListBean> datas = adapter.getData();
				for (int i = 0; i < datas.size(); i++) {
					datas.get(i).setChecked(false);
				}
				datas.get(position).setChecked(true);
				DeviceCategoryBean.ResultBean.DataListBean data = (DeviceCategoryBean.ResultBean.DataListBean) adapter.getItem(position);
				category_id = data.getId();
				get_company_publish_job();
				adapter.notifyDataSetChanged();
			}
		});
	}

	public void initList2(RecyclerView recyclerview1) {
		adapter2 = new BaseQuickAdapter<GetCompanyPublishJobBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_hot_job) {
			@Override
			protected void convert(BaseViewHolder helper, GetCompanyPublishJobBean.ResultBean.DataListBean item) {
				TextView job_name = helper.itemView.findViewById(R.id.job_name);
				TextView job_type = helper.itemView.findViewById(R.id.job_type);
				TextView job_salary = helper.itemView.findViewById(R.id.job_salary);
				TextView job_desc = helper.itemView.findViewById(R.id.job_desc);
				TextView job_time = helper.itemView.findViewById(R.id.job_time);
				job_name.setText(item.getJobName());
				job_type.setText(item.getJobTypeName());
				job_salary.setText(item.getSalary());
				// For the four fields A, B, C and D this gives "A  |  B  |  C  |  D", with two
				// spaces on each side of every bar. A null field is shown as the text "null".
				job_desc.setText(item.getWorkPlace() + "  |  "
						+ item.getWorkingYears() + "  |  " + item.getEducation() + "  |  "
						+ item.getGenderName());
				job_time.setText(item.getRefreshTime());
			}
		};

		recyclerview1.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerview1.setAdapter(adapter2);
		adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				GetCompanyPublishJobBean.ResultBean.DataListBean data = (GetCompanyPublishJobBean.ResultBean.DataListBean) adapter.getItem(position);
				// The job detail opens only when userInfoEmpty returns false; otherwise the tap
				// starts nothing here.
				if(!AppUtil.getInstance().userInfoEmpty())
				JobDetailActivity.start(data.getId());
			}
		});
	}

	@OnClick({R.id.company_info_tv, R.id.product_tv,
			R.id.company_address,
			R.id.tt_iv_r, R.id.tt_iv_r2,R.id.tt_iv_r3})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.company_address:
				// Passes the address as currently displayed, so before the details load this is
				// the layout's initial text.
				AppUtil.getInstance().gotoMap(this,companyAddress.getText().toString().trim());
				break;
			// The two tab cases set the same six views to opposite states: the visible panel, the
			// underline and the highlight colour.
			case R.id.company_info_tv:
				companyInfo.setVisibility(View.VISIBLE);
				productLl.setVisibility(View.GONE);
				productTvLine.setVisibility(View.INVISIBLE);
				companyInfoTvLine.setVisibility(View.VISIBLE);
				product_tv.setTextColor(getResources().getColor(R.color.color_999999));
				companyInfoTv.setTextColor(getResources().getColor(R.color.color_3F73FC));
				break;
			case R.id.product_tv:
				productLl.setVisibility(View.VISIBLE);
				companyInfo.setVisibility(View.GONE);
				productTvLine.setVisibility(View.VISIBLE);
				companyInfoTvLine.setVisibility(View.INVISIBLE);
				product_tv.setTextColor(getResources().getColor(R.color.color_3F73FC));
				companyInfoTv.setTextColor(getResources().getColor(R.color.color_999999));
				break;
			case R.id.tt_iv_r:
				collectCompany();
				break;
			case R.id.tt_iv_r2://举报
				// The report needs the company id, so the tap is ignored until the details have
				// loaded. "1" is passed as-is together with that id.
				if (result != null)
					showReportPopuWindow(reportIv, "1", result.getId());
				break;
			case R.id.tt_iv_r3:
				showShare();
				break;
		}
	}

	private void showShare() {
		ShareDialog.show(mContext,new ShareDialog.OnDialogClickListener() {
			@Override
			public void shareFriend() {

			}

			@Override
			public void shareCircle() {

			}
		});
	}


	@BindView(R.id.product_tv)
	TextView product_tv;

	@BindView(R.id.company_info_tv)
	TextView companyInfoTv;
	@BindView(R.id.company_info)
	WebView companyInfo;

	@BindView(R.id.product_ll)
	LinearLayout productLl;
	@BindView(R.id.company_logo)
	RoundImageView companyLogo;
	@BindView(R.id.company_name)
	TextView companyName;
	@BindView(R.id.company_type_city)
	TextView companyTypeCity;
	@BindView(R.id.company_type)
	TextView companyType;
	@BindView(R.id.company_address)
	TextView companyAddress;

	@BindView(R.id.product_tv_line)
	ImageView productTvLine;
	@BindView(R.id.company_info_tv_line)
	ImageView companyInfoTvLine;

	/**
	 * Posts to the cancel endpoint if the company is already collected and to the add endpoint
	 * otherwise, always with group "2" and the company id. It returns at once if the details have
	 * not loaded.
	 */
	private void collectCompany() {
		if (result == null)
			return;
		TreeMap<String, String> hashMap = new TreeMap<>();
		hashMap.put("group", "2");
		hashMap.put("data_id", result.getId());
		OkGoUtils.post(this, result.isIsCollected() ?
						"https://api.jobportal.example/api/collection/cancel"
						: "https://api.jobportal.example/api/collection/add", hashMap)
				.execute(new MyStringCallBack() {
					@Override
					public void success(String content) {
						super.success(content);
						try {
							JSONObject jsonObject = new JSONObject(content);
							// The server's Message is shown whatever the Tag is. If a key is
							// missing, the exception is caught and the local state stays
							// unchanged.
							toast(jsonObject.getString("Message"));
							int Tag = jsonObject.getInt("Tag");
							// Only a Tag of 1 flips the local collected flag and swaps the title
							// icon to match it.
							if (Tag == 1) {
								result.setIsCollected(result.isIsCollected() ? false : true);
								setTitleRightIcon(result.isIsCollected() ?
										R.mipmap.icon_collect_ : R.mipmap.icon_collect);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				});
	}

	/**
	 * Loads the details for id, stores them in result and fills the header. A parse failure is
	 * only printed, and result keeps its previous value.
	 */
	protected void get_company_details() {
		TreeMap<String, String> hashMap = new TreeMap<>();
		hashMap.put("id", id);
		OkGoUtils.post(this, "https://api.jobportal.example/api/company/get_company_details", hashMap)
				.execute(new MyStringCallBack() {
					@Override
					public void success(String content) {
						super.success(content);
						try {
							CompanyDetailBean bean = JsonUtils.parseObject(content, CompanyDetailBean.class);
							result = bean.getResult();
							setData();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Requires a non-null result and runs only from the details callback.
	 */
	private void setData() {
		GlideA.loadNet(mContext, result.getCoverImage(), companyLogo);
		companyName.setText(result.getCompanyName());
		// For categories "A", province "P" and city "C" this shows "A | PC": the province and city
		// are joined with no separator.
		companyTypeCity.setText(result.getSecondCategoryNames() + " | "
				+ result.getCompanyProvince()+result.getCompanyCity());

		companyType.setText(result.getSecondCategoryNames());
		companyAddress.setText(result.getCompanyAddress());
		WebViewUtils.setH5Data(companyInfo, result.getCompanyInfo());
		// The filled icon means collected. collectCompany makes the same choice after a successful
		// toggle.
		setTitleRightIcon(result.isIsCollected() ? R.mipmap.icon_collect_ : R.mipmap.icon_collect);
	}

	/**
	 * Replaces the whole job list with the response for id and category_id. It runs after the
	 * categories load and on every category tap. When two requests are in flight, whichever
	 * response arrives last fills the list.
	 */
	protected void get_company_publish_job() {
		TreeMap<String, String> hashMap = new TreeMap<>();
		hashMap.put("company_id", id);
		hashMap.put("second_category_id", category_id);
		OkGoUtils.post(this, "https://api.jobportal.example/api/job/get_company_publish_job", hashMap)
				.execute(new MyStringCallBack() {
					@Override
					public void success(String content) {
						super.success(content);
						try {
							GetCompanyPublishJobBean bean = JsonUtils.parseObject(content, GetCompanyPublishJobBean.class);
							// A missing result or list throws here and is caught, so the job list
							// keeps its old contents.
							List<GetCompanyPublishJobBean.ResultBean.DataListBean> list = bean.getResult().getDataList();
							adapter2.setNewData(list);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Fetches the company's job categories, checks and selects the first one, then loads its jobs.
	 * With an empty list nothing is checked and category_id keeps its previous value (null on the
	 * first load), but the job request still runs.
	 */
	protected void get_company_product_category_list() {
		TreeMap<String, String> hashMap = new TreeMap<>();
		hashMap.put("company_id", id);
		OkGoUtils.post(this, "https://api.jobportal.example/api/job/get_company_publish_job_category", hashMap)
				.execute(new MyStringCallBack() {
					@Override
					public void success(String content) {
						super.success(content);
						try {
							DeviceCategoryBean bean = JsonUtils.parseObject(content, DeviceCategoryBean.class);
							List<DeviceCategoryBean.ResultBean.DataListBean> list = bean.getResult().getDataList();
							// The flag is set before setNewData, so the first item is already
							// drawn black on its first bind.
							if (list.size() > 0)
								list.get(0).setChecked(true);
							adapter.setNewData(list);
							if (list.size() > 0)
								category_id = list.get(0).getId();
							get_company_publish_job();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
}
