/*
 * Shows a city picker. Cities parsed from a local JSON asset are grouped into rows by key, and
 * each row appears in a ListView with a flexbox RecyclerView of city chips. A letter strip jumps
 * to a key's row through alphaIndexer, and a window overlay shows the current key while scrolling,
 * hiding 700 ms after the last update. A request loads the server's area list into the static
 * listBean, which a chip tap searches by name, while the location and all buttons set fixed
 * choices. The chosen name and id are saved in LoginBean and posted on EventBus when the activity
 * stops.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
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
 * The activity is its own scroll listener so that list scrolling can drive the key overlay.
 */
public class ChooseCityActivity extends BaseActivity  implements AbsListView.OnScrollListener{
    @BindView(R.id.total_city_lv)
    ListView totalCityLv;
    @BindView(R.id.total_city_letters_lv)
    LetterListView totalCityLettersLv;
    @BindView(R.id.location)
    RoundTextView location;
    @BindView(R.id.input_city)
    EditText input_city;

    protected List<CityEntity> hotCityList = new ArrayList<>();
    /**
     * Rows of cities sharing one key, built by initTotalCityList; the adapter, the overlay and
     * alphaIndexer all use positions in this list, not in totalCityList.
     */
    protected List<List<CityEntity> > gridCityList = new ArrayList<>();
    /**
     * Every city in asset file order.
     */
    protected List<CityEntity> totalCityList = new ArrayList<>();
    protected List<CityEntity> curCityList = new ArrayList<>();
    protected CityListAdapter cityListAdapter;

    private static final String CityFileName = "allcity.json";


    private TextView overlay;
    private OverlayThread overlayThread;
    /**
     * Maps a section label from getAlpha to its row index in gridCityList; created in the
     * adapter's constructor, so it is null until the adapter exists.
     */
    private HashMap<String, Integer> alphaIndexer;
    /**
     * Set in initOverlay; until then onScroll shows nothing.
     */
    private boolean mReady = false;
    private Handler handler;
    /**
     * True only while the user drags or flings the list, so programmatic jumps do not redraw the
     * overlay.
     */
    private boolean isScroll = false        ;

    RecyclerView.Adapter adapter;

    String input_cityS = "";
    /**
     * Static, so a list loaded by an earlier instance of this activity is still there for chip
     * taps while a new request is pending.
     */
    static GetCityListBean listBean;

    /**
     * Default result name, paired with id "0"; the all button restores both, and onStop saves them
     * if nothing else was chosen.
     */
    String selectedCity = "全国";

    String selectedCityId = "0";

    /**
     * Filled from the "type" extra by ARouter injection.
     */
    String type = "";
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getChooseCityActivity()).navigation();
    }
    /**
     * Passes title as the "type" intent extra.
     */
    public static void start(String title){
        ARouter.getInstance().build(ARouterPath.getChooseCityActivity()).withString("type",title).navigation();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_city;
    }


    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setTitle("选择城市");
        setBackVisible();
        LoginBean.ResultBean bean = LoginBean.getBean();
        bean.getHomeSelectCity();
        location.setText(bean.getCity());

        // Bound to the calling thread's looper; posts and cancels the overlay hide.
        handler = new Handler();
        overlayThread = new OverlayThread();

        initTotalCityList();

        cityListAdapter = new CityListAdapter(this, totalCityList, hotCityList);
        totalCityLv.setAdapter(cityListAdapter);
        totalCityLv.setOnScrollListener(this);
        totalCityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(i>1){
                    CityEntity city = totalCityList.get(i);
                }
            }
        });


        totalCityLettersLv.setOnTouchingLetterChangedListener(new LetterListViewListener());
        initOverlay();

        // Loads listBean in the background; chip taps do nothing until it arrives.
        get_city_list();
    }

    @Override
    protected void setListener() {
        input_city.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                // Only the keyboard's search action is handled and consumed; other actions return
                // false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // No-break spaces are stripped from both the query and the names so they
                    // compare alike; input_cityS is also read by Vh.setData to highlight chips.
                    input_cityS = input_city.getText().toString().trim().replace("\u00a0", "");

                    search:
                    for(int i = 0;i<cityListAdapter.getCount();i++){
                        // Each adapter item is one row, a list of cities with one key, so i is a
                        // row position.
                        List<CityEntity> cityEntities = (List<CityEntity>) cityListAdapter.getItem(i);
                        for (int j = 0;j<cityEntities.size();j++){
                            CityEntity cityEntity = cityEntities.get(j);
                            String replace = cityEntity.getName().replace("\u00a0", "");
                            // An empty query matches nothing, so only the keyboard closes;
                            // contains already covers equals.
                            if(!input_cityS.isEmpty() && (replace.equals(input_cityS) || replace.contains(input_cityS))){
                                // The first matching row is scrolled to and the search stops.
                                totalCityLv.smoothScrollToPosition(i);
                                // Rebinding rows makes each visible chip rerun setData and recolor
                                // against the new query.
                                cityListAdapter.notifyDataSetChanged();
                                break search;
                            }
                        }
                    }
                    // Runs whether or not a match was found.
                    closeSoftKeyboard(mContext);
                    flag = true;
                }
                return flag;
            }
        });

    }

    private void initOverlay() {
        LayoutInflater inflater = LayoutInflater.from(this);
        mReady = true;
        overlay = (TextView) inflater.inflate(R.layout.overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        // The overlay neither takes focus nor touches, so input still reaches the list beneath it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Added directly to the window manager; onDestroy removes it again.
        windowManager.addView(overlay, lp);
    }

    public void initTotalCityList() {

        hotCityList.clear();
        totalCityList.clear();
        curCityList.clear();
        // Any JSON error ends the loop at the bad entry, keeping the cities already added.
        String jsonString = JsonReadUtil.getJsonStr(this, CityFileName);
        try {
            JSONObject cityListObject = new JSONObject(jsonString);
            // Expects a root object with a City array whose entries all carry name, key, full,
            // first and code strings; a missing field throws.
            JSONArray cityArray = cityListObject.getJSONArray("City");
            for (int i = 0; i < cityArray.length(); i++) {
                JSONObject cityObject = cityArray.getJSONObject(i);
                String name = cityObject.getString("name");
                String key = cityObject.getString("key");
                String fullPY = cityObject.getString("full");
                String firstPY = cityObject.getString("first");
                String code = cityObject.getString("code");
                CityEntity cityEntity = new CityEntity();
                cityEntity.setName(name);
                cityEntity.setKey(key);

                cityEntity.setPinyin(fullPY);
                cityEntity.setFirst(firstPY);
                cityEntity.setCityCode(code);
                totalCityList.add(cityEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // group consecutive cities sharing the same key into one row
        List<CityEntity> gridCityEntities = new ArrayList<>();
        for (int i=0;i<totalCityList.size();i++){
            gridCityEntities.add(totalCityList.get(i));
            // Example: keys A, A, B give rows [A, A] and [B]; at i=1 the next key differs so the
            // row closes, and at i=2 the last index closes the final row. An empty list adds no
            // row, and a key that reappears after another key starts a new row.
            if(i<totalCityList.size()-1 && !totalCityList.get(i).getKey().equals(totalCityList.get(i+1).getKey())){
                gridCityList.add(gridCityEntities);
                gridCityEntities = new ArrayList<>();
            }else if(i==totalCityList.size()-1){
                gridCityList.add(gridCityEntities);
            }
        }
    }

    /**
     * Counts and returns rows of gridCityList; the lists passed in are stored but only
     * totalCityList is read, in getView.
     */
    class CityListAdapter extends BaseAdapter {
        final int VIEW_TYPE = 3;
        private Context context;
        private List<CityEntity> totalCityList;
        private List<CityEntity> hotCityList;
        private LayoutInflater inflater;

        CityListAdapter(Context context, List<CityEntity> totalCityList, List<CityEntity> hotCityList) {
            this.context = context;
            this.totalCityList = totalCityList;
            this.hotCityList = hotCityList;
            inflater = LayoutInflater.from(this.context);

            // Each row whose key differs from the previous row's is recorded as a section start.
            // Example: rows keyed 0, 1, A, B map getAlpha("0") to 0, getAlpha("1") to 1, A to 2
            // and B to 3. The " " seed makes row 0 always count.
            alphaIndexer = new HashMap<>();
            for (int i = 0; i < gridCityList.size(); i++) {
                String currentStr = gridCityList.get(i).get(0).getKey();
                String previewStr = (i - 1) >= 0 ? gridCityList.get(i - 1).get(0).getKey() : " ";
                if (!previewStr.equals(currentStr)) {
                    String name = getAlpha(currentStr);
                    alphaIndexer.put(name, i);
                }
            }
        }

        @Override
        public int getCount() {

            return gridCityList == null ? 0 : gridCityList.size();
        }

        @Override
        public Object getItem(int i) {
            return gridCityList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Rows 0 and 1 each get their own type and later rows share type 2, giving the three types
         * of getViewTypeCount; ListView recycles views only within one type. Example: position 5
         * gives 2.
         */
        @Override
        public int getItemViewType(int position) {
            return position>1?2:position;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled view reuses the holder stored in its tag, skipping inflate and bind.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.city_list_item_layout, null);
                ButterKnife.bind(holder, view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // The row's first city supplies the section label and the name text.
            CityEntity city = gridCityList.get(i).get(0);
            // Reset on every bind because a recycled view may still be GONE from its last row.
            holder.cityKeyTv.setVisibility(View.VISIBLE);
            holder.cityKeyTv.setText(getAlpha(city.getKey()));
            holder.cityNameTv.setText(city.getName());

            if (i >=1) {
                // Compares with the entry at i-1 of the flat list, hiding the label when that
                // city's key equals this row's key.
                CityEntity preCity = totalCityList.get(i -1);
                if (preCity.getKey().equals(city.getKey())){
                    holder.cityKeyTv.setVisibility(View.GONE);
                }else holder.cityKeyTv.setVisibility(View.VISIBLE);

            }
            // Every bind sets a new layout manager and adapter, replacing those left on a recycled
            // row.
            initList(holder.recyclerview,gridCityList.get(i));
            return view;
        }


        public class ViewHolder {
            @BindView(R.id.city_name_tv)
            TextView cityNameTv;
            @BindView(R.id.city_key_tv)
            TextView cityKeyTv;
            @BindView(R.id.recyclerview)
            RecyclerView recyclerview;
        }
    }

    /**
     * The adapter captures this row's list, so each chip binds from its own row; the adapter field
     * only keeps the latest one.
     */
    private void initList(RecyclerView recyclerview, List<CityEntity> gridCityEntities) {
        recyclerview.setLayoutManager(new FlexboxLayoutManager(this));

        adapter = new RecyclerView.Adapter<Vh>() {
            @NonNull
            @Override
            public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(ChooseCityActivity.this).inflate(R.layout.item_address, parent, false);
                return new Vh(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Vh holder, int position) {
                holder.setData(gridCityEntities,position);
            }

            @Override
            public int getItemCount() {
                return gridCityEntities.size();
            }
        };
        recyclerview.setAdapter(adapter);
    }

    /**
     * Keys "0" and "1" map to fixed section labels and any other key is shown unchanged; a null
     * key throws NullPointerException.
     */
    private String getAlpha(String str) {
        if (str.equals("0")) {
            return "定位";
        } else if (str.equals("1")) {
            return "热门";
        } else {
            return str;
        }
    }


    @OnClick({R.id.location, R.id.all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // City and id are read from LoginBean after the 300 ms delay, not at the moment of the
            // tap.
            case R.id.location:
                //点击定位城市，返回定位城市
                getLocationPermissions();
               new Handler().postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       selectedCity = LoginBean.getBean().getCity();
                       selectedCityId = LoginBean.getBean().getCityId();
                       finish();
                   }
               },300);

                break;
            case R.id.all:


                selectedCity = "全国";
                selectedCityId = "0";
                finish();

                break;
        }
    }

    /**
     * Runs each time the activity stops, both after finish() and when the app only moves to the
     * background, so the current choice or the default is saved and posted each time.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.e("city====",  "==run333:   + " + selectedCity);
        LoginBean.getBean().setTab2SelectCity(selectedCity).setTab2SelectCityId(selectedCityId).save();
        // The payload is "name,id" in one string under the tag selectedCityReload; the default
        // gives the name followed by ",0".
        EventBus.getDefault().post(selectedCity+","+selectedCityId,"selectedCityReload");
    }





    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // Dragging and flinging mark user scrolling; the idle state clears it.
        if(i == SCROLL_STATE_FLING || i==SCROLL_STATE_TOUCH_SCROLL){
            isScroll = true;
        }else {
            isScroll = false;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // Skipped unless the user is scrolling, so setSelection from the letter strip keeps the
        // letter shown there.
        if(!isScroll) return;

        if (mReady) {
            // i is the first visible position, a row index into gridCityList.
            String key = gridCityList.get(i).get(0).getKey();
            String name = getAlpha(key);
            overlay.setText(name);
            overlay.setVisibility(View.VISIBLE);
            // Cancelling the pending hide before reposting keeps the overlay up until 700 ms after
            // the latest update.
            handler.removeCallbacks(overlayThread);
            handler.postDelayed(overlayThread, 700);
        }
    }
    private class LetterListViewListener implements LetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(String s) {
            isScroll=false;
            // Letters absent from alphaIndexer are ignored; the letter must equal getAlpha's label
            // for the key.
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                totalCityLv.setSelection(position);
                overlay.setText(s);
                overlay.setVisibility(View.VISIBLE);
                handler.removeCallbacks(overlayThread);
                handler.postDelayed(overlayThread, 700);
            }
        }
    }

    /**
     * A Runnable posted to handler rather than a separate thread; it hides the overlay.
     */
    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }

    }

    /**
     * Holds one city chip inflated from item_address, whose label id is city_name_tv2.
     */
    class  Vh extends RecyclerView.ViewHolder{

        TextView city_name_tv;

        public Vh(@NonNull View itemView) {
            super(itemView);
            city_name_tv = itemView.findViewById(R.id.city_name_tv2);
        }

        void setData(List<CityEntity> gridCityEntities,int i) {
            String name = gridCityEntities.get(i).getName();
            // Chips whose name contains the search query turn blue and the rest grey; both
            // branches set colors because a recycled Vh keeps its old ones.
            if(!input_cityS.isEmpty() && name.contains(input_cityS)){
                city_name_tv.setTextColor(Color.parseColor("#3f73fc"));
                city_name_tv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        city_name_tv.setBackgroundResource(R.drawable.shape_company_category_b_);
                    }
                },100);
            }else {
                city_name_tv.setTextColor(Color.parseColor("#999999"));
                city_name_tv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        city_name_tv.setBackgroundResource(R.drawable.shape_company_category_b);
                    }
                },100);
            }
            city_name_tv.setText(name);
            // Every area whose name contains this chip's name is taken, and finish() is called for
            // each. The last match decides the result. Does nothing until listBean is loaded.
            city_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listBean == null) return;
                    List<GetCityListBean.ResultBean.DataListBean> dataList = listBean.getResult().getDataList();
                    for(int index = 0;index<dataList.size();index++){
                        GetCityListBean.ResultBean.DataListBean bean = dataList.get(index);
                        String areaName = bean.getAreaName();

                        if(areaName.contains(name)){
                            selectedCity = areaName;
                            selectedCityId = bean.getId();
                            Log.e("city====",  "==run222:   + " + selectedCity);
                          finish();
                        }
                    }
                }
            });
        }
    }



    /**
     * Posts with empty parameters; the body must parse as a JSON object before Gson maps it, and
     * any failure leaves listBean unchanged.
     */
    protected void get_city_list(){
        TreeMap<String, String> params = new TreeMap<>();
        OkGoUtils.post(this,"https://api.cityapp.example/api/common/get_city_list",params).execute(new MyStringCallBack(){
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    // throws if the response is not a JSON object
                    new JSONObject(s);
                    listBean = JsonUtils.parseByGson(s, GetCityListBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The overlay is removed from the window manager before super.onDestroy, and EventBus is
        // unregistered after it.
        if (overlay != null) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlay);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
