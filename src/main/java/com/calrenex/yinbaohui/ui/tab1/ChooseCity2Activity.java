/*
 * Lets the user choose the home city from a grouped list read from a bundled JSON file, while the
 * id for a chosen name comes from a server city list fetched when the screen opens. Rows are built
 * once by initTotalCityList into gridCityList and alphaIndexer, which the letter bar and the
 * search use to scroll. input_cityS is shared between search, row matching and chip highlighting,
 * and every path that picks a city ends in chooseCity.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.bean.GetCityListBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.JsonReadUtil;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.CityEntity;
import com.calrenex.yinbaohui.widget.LetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * City picker of the home (company) lists. Same screen as ChooseCityActivity, but the choice is
 * saved as HomeSelectCity/HomeSelectCityId and posted as "name,id" under "selectedCityReload2" and
 * "selectedCityReloadTab1". Leaving without a choice changes nothing.
 */
public class ChooseCity2Activity extends BaseActivity {

    /**
     * Asset read once by initTotalCityList through JsonReadUtil.
     */
    private static final String CityFileName = "allcity.json";

    ListView totalCityLv;
    LetterListView totalCityLettersLv;
    TextView location;
    EditText input_city;

    /**
     * Each inner list is one run of consecutive cities with the same key, shown as one row.
     */
    List<List<CityEntity>> gridCityList = new ArrayList<>();
    /**
     * Maps a letter-bar label to the first row with that key.
     */
    HashMap<String, Integer> alphaIndexer = new HashMap<>();
    CityListAdapter cityListAdapter;
    /**
     * Current search text, trimmed and with non-breaking spaces removed; empty means no chip is
     * highlighted.
     */
    String input_cityS = "";
    /**
     * Server city list; a chip's id is looked up here by name.
     */
    GetCityListBean listBean;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getChooseCity2Activity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_city2;
    }

    @Override
    protected void initData() {
        setTitle("选择城市");
        setBackVisible();
        totalCityLv = findViewById(R.id.total_city_lv);
        totalCityLettersLv = findViewById(R.id.total_city_letters_lv);
        location = findViewById(R.id.location);
        input_city = findViewById(R.id.input_city);
        // The located city from the saved login data is shown here, not the saved home choice.
        location.setText(LoginBean.getBean().getCity());

        // The rows must be built before the adapter is attached, because getCount reads
        // gridCityList directly and the grouping is never redone.
        initTotalCityList();
        cityListAdapter = new CityListAdapter();
        totalCityLv.setAdapter(cityListAdapter);
        // Fetched in the background; a chip tapped before the reply arrives goes down the retry
        // path in selectCity.
        get_city_list();
    }

    @Override
    protected void setListener() {
        totalCityLettersLv.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A label missing from alphaIndexer gives null, and the list does not move.
                Integer position = alphaIndexer.get(s);
                if (position != null) {
                    totalCityLv.setSelection(position);
                }
            }
        });
        input_city.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Other IME actions return false, so the editor's default handling still runs.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                input_cityS = input_city.getText().toString().trim().replace("\u00a0", "");
                // Scrolls to the first row holding a matching city; matches are highlighted.
                if (!input_cityS.isEmpty()) {
                    // For the input "州" the list scrolls to the first row whose chips include a
                    // name containing it, such as a row holding 广州; with no match the position is
                    // left alone.
                    for (int i = 0; i < gridCityList.size(); i++) {
                        if (rowMatches(gridCityList.get(i))) {
                            totalCityLv.setSelection(i);
                            break;
                        }
                    }
                }
                // Redraws every row so Vh.setData re-checks highlights, which also clears them
                // when the search text is now empty.
                cityListAdapter.notifyDataSetChanged();
                closeSoftKeyboard(mContext);
                return true;
            }
        });
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginBean.ResultBean bean = LoginBean.getBean();
                String cityId = bean.getCityId();
                // An empty or null id means no city has been located and saved yet.
                if (cityId == null || cityId.isEmpty()) {
                    // No located city yet: locate now, the user taps again once it is shown.
                    getLocationPermissions();
                    toast("正在定位，请稍后");
                    return;
                }
                chooseCity(bean.getCity(), cityId);
            }
        });
        findViewById(R.id.all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The all-country choice is sent with the id "0" through the same path as a real
                // city.
                chooseCity("全国", "0");
            }
        });
    }

    /**
     * Saves the home city, tells the home lists and closes.
     */
    private void chooseCity(String name, String id) {
        // Saved before the events are posted and the screen closes, so the choice persists even if
        // no subscriber is listening.
        LoginBean.getBean().setHomeSelectCity(name).setHomeSelectCityId(id).save();
        // Both tags receive the same string, for example "全国,0" for the all-country entry.
        EventBus.getDefault().post(name + "," + id, "selectedCityReload2");
        EventBus.getDefault().post(name + "," + id, "selectedCityReloadTab1");
        finish();
    }

    private boolean rowMatches(List<CityEntity> row) {
        for (CityEntity entity : row) {
            // Non-breaking spaces are removed from names before the substring test, the same
            // cleaning that was applied to input_cityS.
            if (entity.getName().replace("\u00a0", "").contains(input_cityS)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads allcity.json ({"City":[{name,key,...}]}) and groups consecutive cities by key.
     */
    private void initTotalCityList() {
        List<CityEntity> totalCityList = new ArrayList<>();
        try {
            // A JSONException stops parsing; the cities read before it are still grouped below.
            JSONArray cityArray = new JSONObject(JsonReadUtil.getJsonStr(this, CityFileName)).getJSONArray("City");
            for (int i = 0; i < cityArray.length(); i++) {
                JSONObject cityObject = cityArray.getJSONObject(i);
                CityEntity cityEntity = new CityEntity();
                cityEntity.setName(cityObject.getString("name"));
                cityEntity.setKey(cityObject.getString("key"));
                totalCityList.add(cityEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<CityEntity> row = new ArrayList<>();
        for (int i = 0; i < totalCityList.size(); i++) {
            row.add(totalCityList.get(i));
            // A row closes at the last city or where the next key differs. For keys 0, 1, 1, A, A,
            // B this gives the rows [0], [1, 1], [A, A], [B] and alphaIndexer 定位→0, 热门→1, A→2,
            // B→3.
            if (i == totalCityList.size() - 1 || !totalCityList.get(i).getKey().equals(totalCityList.get(i + 1).getKey())) {
                String label = getAlpha(totalCityList.get(i).getKey());
                // Only the first row of a label is indexed, so a key that appears again later in
                // the file adds a row but keeps its first index.
                if (!alphaIndexer.containsKey(label)) {
                    alphaIndexer.put(label, gridCityList.size());
                }
                gridCityList.add(row);
                row = new ArrayList<>();
            }
        }
    }

    /**
     * Key "0" is the 定位 group, "1" the 热门 group; other keys are their letter.
     */
    private String getAlpha(String str) {
        // Any other key is returned unchanged as its own label.
        if (str.equals("0")) {
            return "定位";
        } else if (str.equals("1")) {
            return "热门";
        }
        return str;
    }

    /**
     * One row per key group: the key header and a flex grid of city chips.
     */
    class CityListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return gridCityList.size();
        }

        @Override
        public Object getItem(int i) {
            return gridCityList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row view is reused, but a new layout manager and adapter are set on every
            // call so the grid shows this row's cities.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.city_list_item_layout, viewGroup, false);
            }
            List<CityEntity> row = gridCityList.get(i);
            TextView cityKeyTv = view.findViewById(R.id.city_key_tv);
            TextView cityNameTv = view.findViewById(R.id.city_name_tv);
            RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
            // The header uses the first city's key; every city in a row shares that key by
            // construction.
            cityKeyTv.setText(getAlpha(row.get(0).getKey()));
            // The row layout's own name text is hidden; names appear only as chips.
            cityNameTv.setVisibility(View.GONE);
            recyclerview.setLayoutManager(new FlexboxLayoutManager(mContext));
            recyclerview.setAdapter(new RecyclerView.Adapter<Vh>() {
                @NonNull
                @Override
                public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new Vh(LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false));
                }

                @Override
                public void onBindViewHolder(@NonNull Vh holder, int position) {
                    // row is captured for each bind, so each inner adapter reads only its own
                    // group.
                    holder.setData(row.get(position).getName());
                }

                @Override
                public int getItemCount() {
                    return row.size();
                }
            });
            return view;
        }
    }

    class Vh extends RecyclerView.ViewHolder {
        TextView city_name_tv;

        Vh(@NonNull View itemView) {
            super(itemView);
            city_name_tv = itemView.findViewById(R.id.city_name_tv2);
        }

        void setData(String name) {
            // This is a plain substring test: with the search text "州", both the 广州 and 杭州 chips
            // get the highlight style.
            if (!input_cityS.isEmpty() && name.contains(input_cityS)) {
                city_name_tv.setTextColor(Color.parseColor("#3f73fc"));
                city_name_tv.setBackgroundResource(R.drawable.shape_company_category_b_);
            } else {
                city_name_tv.setTextColor(Color.parseColor("#999999"));
                city_name_tv.setBackgroundResource(R.drawable.shape_company_category_b);
            }
            city_name_tv.setText(name);
            city_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chip passes on its name, not an id; the id is looked up in the server
                    // list.
                    selectCity(name);
                }
            });
        }
    }

    /**
     * Finds the tapped chip's city in the server list (area name containing the chip name).
     */
    private void selectCity(String name) {
        // Until the server list has arrived, a tap asks for it again and chooses nothing; the user
        // must tap once more.
        if (listBean == null || listBean.getResult() == null || listBean.getResult().getDataList() == null) {
            toast("城市数据加载中，请稍后");
            get_city_list();
            return;
        }
        for (GetCityListBean.ResultBean.DataListBean bean : listBean.getResult().getDataList()) {
            // A chip named 北京 matches an area name 北京市. When several area names contain the chip
            // name, the earliest one in the server list is chosen.
            if (bean.getAreaName().contains(name)) {
                chooseCity(bean.getAreaName(), bean.getId());
                return;
            }
        }
        // A chip with no matching server city is not saved and the screen stays open.
        toast("暂未开通该城市");
    }

    protected void get_city_list() {
        TreeMap<String, String> params = new TreeMap<>();
        // Posted with no parameters; the reply replaces listBean only when parsing succeeds.
        OkGoUtils.post(this, "https://api.cityapp.example/api/common/get_city_list", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    // A parse error leaves listBean as it was, which is null on the first load, so
                    // selectCity keeps retrying.
                    listBean = JsonUtils.parseByGson(s, GetCityListBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
