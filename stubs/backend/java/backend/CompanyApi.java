// Stand-in backend server for the app's /api/<area>/<action> endpoints: companies (company/*) —
// profile, verification, the public company lists and details, category trees and products.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** company/*. */
final class CompanyApi extends Api {

    CompanyApi(Store st) {
        super(st);
    }

    @Override
    void register(Map<String, Handler> m) {
        m.put("company/get_company_info", this::info);
        m.put("company/save_company_data", this::save);
        m.put("company/save_license_image", this::saveLicense);
        m.put("company/get_company_user_data", this::userData);
        m.put("company/get_company_list", this::companyList);
        m.put("company/get_company_details", this::details);
        m.put("company/get_company_category_treelist", r -> ok("获取成功", list(st.tree("company"))));
        m.put("company/get_company_category_list", this::categoryList);
        m.put("company/get_company_hot_keys", r -> ok("获取成功", list(((Row) st.config.get("hotKeys")).strs("company"))));
        m.put("company/get_product_category_tree_list", r -> ok("获取成功", list(st.tree("product"))));
        m.put("company/company_add_product", this::saveProduct);
        m.put("company/company_delete_product", this::deleteProduct);
        m.put("company/get_my_product_list", this::myProducts);
        m.put("company/get_company_product_category_list", this::productCategories);
        m.put("company/get_company_product_list", this::companyProducts);
    }

    /** Verification label as the app shows it. */
    private static String verifyName(int status) {
        return new String[] {"未认证", "已提交", "通过", "驳回"}[Math.max(0, Math.min(3, status))];
    }

    private Resp info(Req r) {
        Row c = ensureCompany(r.user());
        int status = c.i("EnumVerifyStatus");
        // Id stays "" until the company info is saved: the app caches it as its company id and
        // its "company info incomplete" gates test that id for emptiness.
        String id = c.s("CompanyName").isEmpty() ? "" : String.valueOf(c.l("Id"));
        return ok("获取成功", Row.of("Id", id, "CompanyName", c.s("CompanyName"), "CompanyInfo", c.s("CompanyInfo"),
                "CoverImage", c.s("CoverImage"), "FirstCategoryIds", join(",", c.strs("FirstCategoryIds")),
                "FirstCategoryNames", catNames(c.strs("FirstCategoryIds"), " | "),
                "SecondCategoryIds", join(",", c.strs("SecondCategoryIds")),
                "SecondCategoryNames", catNames(c.strs("SecondCategoryIds"), " | "),
                "CompanyProvinceId", idText(c.l("CompanyProvinceId")),
                "CompanyProvince", st.provinceName(c.l("CompanyProvinceId")),
                "CompanyCityId", idText(c.l("CompanyCityId")), "CompanyCity", st.cityName(c.l("CompanyCityId")),
                "CompanyAddress", c.s("CompanyAddress"), "CompanyLongitude", c.s("CompanyLongitude"),
                "CompanyLatitude", c.s("CompanyLatitude"), "CompanyLinkman", c.s("CompanyLinkman"),
                "CompanyTelephone", c.s("CompanyTelephone"), "CompanyEmail", c.s("CompanyEmail"),
                "CompanyWebsite", c.s("CompanyWebsite"), "BusinessLicense", c.s("BusinessLicense"),
                "SpecialLicense", c.s("SpecialLicense"), "EnumVerifyStatus", (long) status,
                "EnumVerifyStatusS", verifyName(status), "ImageList", new ArrayList<>(c.strs("ImageList")),
                "WorkWelfare", new ArrayList<>(c.strs("WorkWelfare"))));
    }

    private Resp save(Req r) {
        Row u = r.user();
        Row c = ensureCompany(u);
        if (!r.has("company_name")) {
            throw fail("请输入企业名称");
        }
        c.put("CompanyName", r.s("company_name"));
        c.put("CompanyInfo", r.s("company_info"));
        c.put("CoverImage", r.s("cover_image"));
        c.put("ImageList", split(r.s("image_list")));
        c.put("FirstCategoryIds", split(r.s("first_category_ids")));
        c.put("SecondCategoryIds", split(r.s("second_category_ids")));
        c.put("WorkWelfare", split(r.s("work_welfare")));
        c.put("CompanyProvinceId", r.l("company_province_id"));
        c.put("CompanyCityId", r.l("company_city_id"));
        c.put("CompanyAddress", r.s("company_address"));
        c.put("CompanyLongitude", r.s("longitude"));
        c.put("CompanyLatitude", r.s("latitude"));
        c.put("CompanyLinkman", r.s("company_link_man"));
        c.put("CompanyTelephone", r.s("company_telephone"));
        c.put("CompanyEmail", r.s("company_email"));
        c.put("CompanyWebsite", r.s("company_website"));
        c.put("UpdateTime", Store.now());
        u.put("NickName", r.s("company_name"));
        u.put("AvatarUrl", r.s("cover_image"));
        return ok("保存成功");
    }

    /**
     * Stores the licences. There is no review step in this stand-in: with "autoVerify" on in
     * config.json the company is approved at once (2), else it stays submitted (1).
     */
    private Resp saveLicense(Req r) {
        Row u = r.user();
        Row c = ensureCompany(u);
        if (!r.has("business_license")) {
            throw fail("请上传营业执照");
        }
        c.put("BusinessLicense", r.s("business_license"));
        c.put("SpecialLicense", r.s("special_license"));
        boolean approve = Boolean.TRUE.equals(st.config.get("autoVerify"));
        c.put("EnumVerifyStatus", approve ? 2L : 1L);
        if (approve) {
            notify(u.l("Id"), "您的企业认证已通过");
        }
        return ok(approve ? "认证已通过" : "提交成功，请等待审核");
    }

    private Resp userData(Req r) {
        Row u = r.user();
        Row c = ensureCompany(u);
        String vip = c.s("CompanyVipExpiresTime");
        String top = c.s("CompanyTopExpiresTime");
        return ok("获取成功", Row.of("AvatarUrl", u.s("AvatarUrl"), "AvataruUrl", u.s("AvatarUrl"),
                "NickName", u.s("NickName"), "Phone", u.s("Phone"), "InviteCode", u.s("InviteCode"),
                "InviteImage", u.s("InviteImage"), "EnumUserGroup", u.l("EnumUserGroup"),
                "InstantMessageUserName", u.s("InstantMessageUserName"),
                "InstantMessagePassword", u.s("InstantMessagePassword"), "IsReceivePush", u.l("IsReceivePush"),
                "UnReadMessageCount", unread(u.l("Id")), "CompanyProvince", st.provinceName(c.l("CompanyProvinceId")),
                "CompanyCity", st.cityName(c.l("CompanyCityId")), "IsCompanyVip", Store.active(vip) ? 1 : 0,
                "IsCompanyTop", Store.active(top) ? 1 : 0, "CompanyVipExpiresTime", vip, "CompanyTopExpiresTime", top,
                "ReceiveDeliveryCount", deliveriesTo(c.l("Id")), "InterviewInvitationCount", invitationsFrom(c.l("Id")),
                "CollectionResumeCount", collectionsOf(u.l("Id"), 4), "SessionToken", r.token));
    }

    /** Companies with a name, of users still active; filters of the company screens. */
    private Resp companyList(Req r) {
        long city = r.l("city_id");
        String first = r.s("first_category_id");
        String second = r.s("second_category_id");
        String keywords = r.s("keywords");
        boolean onlyVip = r.i("is_recommend") == 1;
        List<Row> rows = new ArrayList<>();
        for (Row c : st.select(Store.COMPANY, c -> !c.s("CompanyName").isEmpty() && activeUser(c.l("UserId")))) {
            String text = c.s("CompanyName") + " " + c.s("CompanyInfo") + " " + catNames(c.strs("FirstCategoryIds"), " ")
                    + " " + catNames(c.strs("SecondCategoryIds"), " ");
            if ((city != 0 && c.l("CompanyCityId") != city)
                    || (parseId(first) != 0 && !c.strs("FirstCategoryIds").contains(first))
                    || (parseId(second) != 0 && !c.strs("SecondCategoryIds").contains(second)
                            && !c.strs("FirstCategoryIds").contains(second))
                    || (!keywords.isEmpty() && !text.contains(keywords))
                    || (onlyVip && !Store.active(c.s("CompanyVipExpiresTime")))) {
                continue;
            }
            rows.add(c);
        }
        rows.sort(Comparator.comparing((Row c) -> promoted(c) ? 1 : 0).reversed().thenComparing(newest("UpdateTime")));
        List<Row> out = new ArrayList<>();
        for (Row c : rows) {
            String firstIds = join(",", c.strs("FirstCategoryIds"));
            String firstNames = catNames(c.strs("FirstCategoryIds"), ",");
            String secondIds = join(",", c.strs("SecondCategoryIds"));
            String secondNames = catNames(c.strs("SecondCategoryIds"), ",");
            out.add(Row.of("Id", c.l("Id"), "CoverImage", c.s("CoverImage"), "CompanyName", c.s("CompanyName"),
                    "CompanyInfo", c.s("CompanyInfo"), "CompanyAddress", c.s("CompanyAddress"),
                    "FirstCategoryId", firstIds, "FirstCategoryName", firstNames,
                    "SecondCategoryId", secondIds, "SecondCategoryName", secondNames,
                    "FirstCategoryIds", firstIds, "FirstCategoryNames", firstNames,
                    "SecondCategoryIds", secondIds, "SecondCategoryNames", secondNames));
        }
        return page(r, out);
    }

    /** VIP or top placement active. */
    private static boolean promoted(Row c) {
        return Store.active(c.s("CompanyVipExpiresTime")) || Store.active(c.s("CompanyTopExpiresTime"));
    }

    private Resp details(Req r) {
        Row c = activeCompany(r.l("id"));
        if (c == null) {
            throw fail("企业不存在");
        }
        return ok("获取成功", Row.of("Id", c.l("Id"), "CoverImage", c.s("CoverImage"), "CompanyName", c.s("CompanyName"),
                "CompanyInfo", c.s("CompanyInfo"), "FirstCategoryIds", join(",", c.strs("FirstCategoryIds")),
                "FirstCategoryNames", catNames(c.strs("FirstCategoryIds"), " | "),
                "SecondCategoryIds", join(",", c.strs("SecondCategoryIds")),
                "SecondCategoryNames", catNames(c.strs("SecondCategoryIds"), " | "),
                "CompanyAddress", c.s("CompanyAddress"), "CompanyProvince", st.provinceName(c.l("CompanyProvinceId")),
                "CompanyCity", st.cityName(c.l("CompanyCityId")), "CompanyLongitude", c.s("CompanyLongitude"),
                "CompanyLatitude", c.s("CompanyLatitude"), "CompanyLinkman", c.s("CompanyLinkman"),
                "CompanyTelephone", c.s("CompanyTelephone"), "CompanyEmail", c.s("CompanyEmail"),
                "CompanyWebsite", c.s("CompanyWebsite"), "CompanyScale", c.s("CompanyScale"),
                "IsCollected", collected(r.userOrNull(), 2, c.l("Id")), "ImageList", new ArrayList<>(c.strs("ImageList"))));
    }

    /** Children of a first-level company category (first level when parent_id is empty or 0). */
    private Resp categoryList(Req r) {
        long parent = r.l("parent_id");
        List<Row> out = new ArrayList<>();
        for (Row f : st.tree("company")) {
            if (parent == 0) {
                out.add(Row.of("Id", f.l("Id"), "Title", f.s("Title"), "ImagePath", f.s("ImagePath")));
            } else if (f.l("Id") == parent) {
                for (Row c : f.rows("ChildList")) {
                    out.add(Row.of("Id", c.l("Id"), "Title", c.s("Title"), "ImagePath", c.s("ImagePath")));
                }
            }
        }
        return ok("获取成功", list(out));
    }

    // ---------------------------------------------------------------- products

    private Resp saveProduct(Req r) {
        Row c = myCompany(r);
        if (!r.has("title")) {
            throw fail("请输入产品名称");
        }
        boolean edit = r.l("id") != 0;
        Row p = edit ? st.get(Store.PRODUCT, r.l("id")) : new Row();
        if (p == null || (edit && p.l("CompanyId") != c.l("Id"))) {
            throw fail("产品不存在");
        }
        p.put("CompanyId", c.l("Id"));
        if (!edit || r.l("first_category_id") != 0) {
            p.put("FirstCategoryId", r.l("first_category_id"));
            p.put("SecondCategoryId", r.l("second_category_id"));
        }
        p.put("Title", r.s("title"));
        p.put("Price", r.s("price"));
        p.put("CoverImage", r.s("cover_image"));
        if (!edit) {
            p.put("CreateTime", Store.now());
            st.insert(Store.PRODUCT, p);
        }
        return ok(edit ? "修改成功" : "发布成功");
    }

    private Resp deleteProduct(Req r) {
        Row c = myCompany(r);
        Row p = st.get(Store.PRODUCT, r.l("id"));
        if (p == null || p.l("CompanyId") != c.l("Id")) {
            throw fail("产品不存在");
        }
        st.delete(Store.PRODUCT, p.l("Id"));
        return ok("删除成功");
    }

    /** Category a product is listed under: its second-level id, else its first. */
    private static long productCategory(Row p) {
        return p.l("SecondCategoryId") != 0 ? p.l("SecondCategoryId") : p.l("FirstCategoryId");
    }

    /** A company's products, newest first, in a category (first or second id) or all. */
    private List<Row> products(long companyId, long category) {
        List<Row> rows = st.select(Store.PRODUCT, p -> p.l("CompanyId") == companyId && (category == 0
                || p.l("FirstCategoryId") == category || p.l("SecondCategoryId") == category));
        rows.sort(newest("CreateTime"));
        List<Row> out = new ArrayList<>();
        for (Row p : rows) {
            out.add(Row.of("Id", p.l("Id"), "CoverImage", split(p.s("CoverImage")).isEmpty() ? "" : split(p.s("CoverImage")).get(0),
                    "Title", p.s("Title"), "Price", p.s("Price"), "ProductCategoryId", productCategory(p)));
        }
        return out;
    }

    private Resp myProducts(Req r) {
        return page(r, products(myCompany(r).l("Id"), r.l("category_id")));
    }

    /** Distinct categories of a company's products ("0" = the caller's own company). */
    private Resp productCategories(Req r) {
        long companyId = r.l("company_id");
        if (companyId == 0) {
            Row u = r.userOrNull();
            Row own = u == null ? null : companyOf(u.l("Id"));
            companyId = own == null ? -1 : own.l("Id");
        }
        Map<Long, Row> cats = new LinkedHashMap<>();
        long id = companyId;
        List<Row> rows = st.select(Store.PRODUCT, p -> p.l("CompanyId") == id);
        rows.sort(newest("CreateTime"));
        for (Row p : rows) {
            long cat = productCategory(p);
            cats.putIfAbsent(cat, Row.of("Id", cat, "Title", st.catTitle("product", cat)));
        }
        return ok("获取成功", list(new ArrayList<>(cats.values())));
    }

    private Resp companyProducts(Req r) {
        return ok("获取成功", list(products(r.l("id"), r.l("category_id"))));
    }
}
