// Stand-in backend server for the app's /api/<area>/<action> endpoints: the second-hand device
// market (supplydemand/*: 1 求购 buy, 2 转让 transfer).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** supplydemand/*. */
final class MarketApi extends Api {

    private static final String[] TYPE_NAME = {"", "求购", "转让"};

    MarketApi(Store st) {
        super(st);
    }

    @Override
    void register(Map<String, Handler> m) {
        m.put("supplydemand/get_supplydemand_list", this::posts);
        m.put("supplydemand/get_supplydemand_details", this::details);
        m.put("supplydemand/submit_supplydemand", this::submit);
        m.put("supplydemand/get_device_category", r -> ok("获取成功", list(st.tree("device"))));
        m.put("supplydemand/get_my_supplydemand_list", this::myList);
        m.put("supplydemand/delete_my_supplydemand", this::delete);
    }

    /** The post's images; the placeholder image when it has none (the lists read ImageList[0]). */
    private List<String> images(Row p) {
        List<String> list = new ArrayList<>(p.strs("ImageList"));
        if (list.isEmpty()) {
            list.add(st.config.s("placeholderImage"));
        }
        return list;
    }

    private String categoryName(Row p) {
        return st.catTitle("device", p.l("DeviceCategoryId"));
    }

    private Resp posts(Req r) {
        long type = r.has("tag") ? r.l("tag") : 2;
        List<Row> rows = st.select(Store.SUPPLY, p -> p.l("EnumSupplyDemandType") == type && activeUser(p.l("UserId")));
        rows.sort(newest("CreateTime"));
        List<Row> out = new ArrayList<>();
        for (Row p : rows) {
            out.add(Row.of("Id", p.l("Id"), "DeviceName", p.s("DeviceName"), "DeviceCategoryName", categoryName(p),
                    "DevicePrice", p.s("DevicePrice"), "LocationAddress", p.s("LocationAddress"),
                    "BaseCreateTime", p.s("CreateTime"), "ImageList", images(p)));
        }
        return page(r, out);
    }

    private Resp details(Req r) {
        Row p = st.get(Store.SUPPLY, r.l("id"));
        if (p == null || !activeUser(p.l("UserId"))) {
            throw fail("信息不存在");
        }
        Row co = companyOf(p.l("UserId"));
        int type = p.i("EnumSupplyDemandType");
        return ok("获取成功", Row.of("Id", p.l("Id"), "EnumSupplyDemandType", String.valueOf(type),
                "SupplyDemandType", TYPE_NAME[type], "DeviceCategoryId", p.l("DeviceCategoryId"),
                "DeviceCategoryName", categoryName(p), "DeviceName", p.s("DeviceName"), "DevicePrice", p.s("DevicePrice"),
                "Longitude", p.s("Longitude"), "Latitude", p.s("Latitude"), "LocationAddress", p.s("LocationAddress"),
                "BaseCreateTime", p.s("CreateTime"), "Remark", p.s("Remark"), "LinkMan", p.s("LinkMan"),
                "LinkTelephone", p.s("LinkTelephone"), "CompanyEmail", co == null ? "" : co.s("CompanyEmail"),
                "CompanyWebsite", co == null ? "" : co.s("CompanyWebsite"),
                "ImageList", new ArrayList<>(p.strs("ImageList"))));
    }

    /** New (id "") or own edited post. */
    private Resp submit(Req r) {
        Row u = r.user();
        long type = r.l("type");
        if (type != 1 && type != 2) {
            throw fail("请选择发布类型");
        }
        if (!r.has("device_name")) {
            throw fail("请输入设备名称");
        }
        boolean edit = r.l("id") != 0;
        Row p = edit ? st.get(Store.SUPPLY, r.l("id")) : new Row();
        if (p == null || (edit && p.l("UserId") != u.l("Id"))) {
            throw fail("信息不存在");
        }
        p.put("UserId", u.l("Id"));
        p.put("EnumSupplyDemandType", type);
        p.put("DeviceCategoryId", r.l("device_category_id"));
        p.put("DeviceName", r.s("device_name"));
        p.put("DevicePrice", r.s("device_price"));
        p.put("LinkMan", r.s("link_man"));
        p.put("LinkTelephone", r.s("link_telephone"));
        p.put("Remark", r.s("remark"));
        p.put("Longitude", r.s("longitude"));
        p.put("Latitude", r.s("latitude"));
        p.put("LocationAddress", r.s("address"));
        p.put("ImageList", split(r.s("image_path")));
        if (!edit) {
            p.put("CreateTime", Store.now());
            st.insert(Store.SUPPLY, p);
        }
        return ok(edit ? "修改成功" : "发布成功");
    }

    private Resp myList(Req r) {
        Row u = r.user();
        List<Row> rows = st.select(Store.SUPPLY, p -> p.l("UserId") == u.l("Id"));
        rows.sort(newest("CreateTime"));
        List<Row> out = new ArrayList<>();
        for (Row p : rows) {
            out.add(Row.of("Id", p.l("Id"), "SupplyDemandTypeName", TYPE_NAME[p.i("EnumSupplyDemandType")],
                    "DeviceName", p.s("DeviceName"), "DeviceCategoryName", categoryName(p),
                    "DevicePrice", p.s("DevicePrice"), "Longitude", p.s("Longitude"), "Latitude", p.s("Latitude"),
                    "LocationAddress", p.s("LocationAddress"), "BaseCreateTime", p.s("CreateTime"),
                    "ImageList", images(p)));
        }
        return page(r, out);
    }

    private Resp delete(Req r) {
        Row u = r.user();
        Row p = st.get(Store.SUPPLY, r.l("id"));
        if (p == null || p.l("UserId") != u.l("Id")) {
            throw fail("信息不存在");
        }
        st.delete(Store.SUPPLY, p.l("Id"));
        return ok("删除成功");
    }
}
