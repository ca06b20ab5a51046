// Stand-in backend server for the app's /api/<area>/<action> endpoints: accounts (user/*), reference
// data and SMS codes (common/*), banners (rotationimage/*) and uploads (file/upload_file).
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** user/*, common/*, rotationimage/*, file/*. */
final class UserApi extends Api {

    private final SecureRandom random = new SecureRandom();

    UserApi(Store st) {
        super(st);
    }

    @Override
    void register(Map<String, Handler> m) {
        m.put("user/login", this::login);
        m.put("user/register", this::register);
        m.put("user/reset_pwd", this::resetPwd);
        m.put("user/set_identity", this::setIdentity);
        m.put("user/get_user_data", this::getUserData);
        m.put("user/get_platform_config", r -> ok("获取成功", st.config.get("platform")));
        m.put("user/set_is_receive_push", this::setIsReceivePush);
        m.put("user/logoff_account", this::logoff);
        m.put("user/feedback", this::feedback);
        m.put("common/send_sms_verify_code", this::sendSms);
        m.put("common/get_agreement_info", this::agreement);
        m.put("common/get_city_name", this::cityName);
        m.put("common/get_city_list", this::cityList);
        m.put("common/get_province_city_list", this::provinceCityList);
        m.put("common/get_dict_detail_list",
                r -> ok("获取成功", list(new ArrayList<>(st.dicts.getOrDefault(r.s("type"), List.of())))));
        m.put("common/version_compare", this::versionCompare);
        m.put("common/get_group_qrcode_image",
                r -> ok("获取成功", Row.of("ImagePath", ((Row) st.config.get("groupQrcodes")).s(r.s("type")))));
        m.put("rotationimage/get_rotation_image_list", this::banners);
        m.put("file/upload_file", this::upload);
    }

    // ---------------------------------------------------------------- accounts

    private Row userByPhone(String phone) {
        return st.first(Store.USER, u -> u.s("Phone").equals(phone) && u.i("IsDeleted") == 0);
    }

    private static String hash(String phone, String pwd) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((phone + ":" + pwd).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The login Result (LoginBean), also returned by set_identity. */
    private Row loginResult(Row u, String token) {
        long uid = u.l("Id");
        Row resume = resumeOf(uid);
        Row company = companyOf(uid);
        boolean isCompany = u.i("EnumUserGroup") == 2;
        String vip = company == null ? "" : company.s("CompanyVipExpiresTime");
        String top = company == null ? "" : company.s("CompanyTopExpiresTime");
        return Row.of("Id", uid, "SessionToken", token == null ? "" : token, "EnumUserGroup", u.l("EnumUserGroup"),
                "NickName", u.s("NickName"), "AvatarUrl", u.s("AvatarUrl"), "Phone", u.s("Phone"),
                "Gender", u.l("Gender"), "InviteCode", u.s("InviteCode"), "InviteImage", u.s("InviteImage"),
                "ShareQRCodeImage", u.s("ShareQRCodeImage"), "InstantMessageUserName", u.s("InstantMessageUserName"),
                "InstantMessagePassword", u.s("InstantMessagePassword"), "IsReceivePush", u.l("IsReceivePush"),
                "UnReadMessageCount", unread(uid),
                "EnumVerifyStatus", company == null ? 0L : company.l("EnumVerifyStatus"),
                "WorkingYears", resume == null ? "" : st.dict("WorkingYears", resume.l("WorkingYearsId")),
                "Education", resume == null ? "" : st.dict("EducationRange", resume.l("EducationId")),
                "ResumeDeliveryCount", deliveriesBy(uid), "ResumeViewCount", resumeViews(uid),
                "InterviewInvitation", isCompany && company != null ? invitationsFrom(company.l("Id")) : invitationsTo(uid),
                "CollectionJobCount", collectionsOf(uid, 1),
                "IsCompanyVip", Store.active(vip) ? "1" : "0", "IsCompanyTop", Store.active(top) ? "1" : "0",
                "CompanyVipExpiresTime", vip, "CompanyTopExpiresTime", top,
                "UserVipExpiresTime", u.s("UserVipExpiresTime"),
                "FirstCategoryId", resume == null ? "" : idText(resume.l("FirstCategoryId")),
                "FirstCategoryName", resume == null ? "" : st.catTitle("job", resume.l("FirstCategoryId")),
                "SecondCategoryId", resume == null ? "" : idText(resume.l("SecondCategoryId")),
                "SecondCategoryName", resume == null ? "" : st.catTitle("job", resume.l("SecondCategoryId")));
    }

    private Resp login(Req r) {
        Row u = userByPhone(r.s("phone"));
        if (u == null || !u.s("PasswordHash").equals(hash(r.s("phone"), r.s("login_pwd")))) {
            throw fail("账号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        st.sessions.put(token, u.l("Id"));
        return ok("登录成功", loginResult(u, token));
    }

    /** Checks and uses up the SMS code of (phone, type). */
    private void checkCode(String phone, int type, String code) {
        Row c = st.smsCodes.get(phone + "|" + type);
        if (c == null || c.i("Used") == 1 || c.l("ExpiresAt") < System.currentTimeMillis() || !c.s("Code").equals(code)) {
            throw fail("验证码错误或已过期");
        }
        c.put("Used", 1);
    }

    private Resp register(Req r) {
        String phone = r.s("phone");
        String pwd = r.s("login_pwd");
        if (userByPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        if (pwd.length() < 6) {
            throw fail("密码不能少于6位");
        }
        checkCode(phone, 1, r.s("verify_code"));
        Row u = st.insert(Store.USER, Row.of("Phone", phone, "PasswordHash", hash(phone, pwd), "EnumUserGroup", 0L,
                "NickName", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone,
                "AvatarUrl", "", "Gender", 0L, "IsReceivePush", 1L, "UserVipExpiresTime", "",
                "InstantMessagePassword", UUID.randomUUID().toString().replace("-", ""),
                "CreateTime", Store.now(), "IsDeleted", 0L));
        long id = u.l("Id");
        u.put("InviteCode", String.format("YB%06d", id));
        u.put("InviteImage", st.base + "/static/invite_" + id + ".png");
        u.put("ShareQRCodeImage", st.base + "/static/share_" + id + ".png");
        u.put("InstantMessageUserName", "u" + id);
        return ok("注册成功");
    }

    private Resp resetPwd(Req r) {
        String phone = r.s("phone");
        Row u = userByPhone(phone);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        if (r.s("login_pwd").length() < 6) {
            throw fail("密码不能少于6位");
        }
        if (!r.s("login_pwd").equals(r.s("confirm_pwd"))) {
            throw fail("两次输入的密码不一致");
        }
        checkCode(phone, 2, r.s("verify_code"));
        u.put("PasswordHash", hash(phone, r.s("login_pwd")));
        return ok("密码重置成功");
    }

    private Resp setIdentity(Req r) {
        Row u = r.user();
        int identity = r.i("identity");
        if (identity != 1 && identity != 2) {
            throw new Fail("身份参数错误", loginResult(u, r.token));
        }
        u.put("EnumUserGroup", (long) identity);
        if (identity == 1) {
            ensureResume(u);
        } else {
            ensureCompany(u);
        }
        return ok("切换成功", loginResult(u, r.token));
    }

    private Resp getUserData(Req r) {
        Row u = r.user();
        long uid = u.l("Id");
        Row resume = ensureResume(u);
        return ok("获取成功", Row.of("AvatarUrl", u.s("AvatarUrl"), "NickName", u.s("NickName"), "Phone", u.s("Phone"),
                "InviteCode", u.s("InviteCode"), "InviteImage", u.s("InviteImage"),
                "InstantMessageUserName", u.s("InstantMessageUserName"),
                "InstantMessagePassword", u.s("InstantMessagePassword"), "IsReceivePush", u.l("IsReceivePush"),
                "UnReadMessageCount", unread(uid),
                "WorkingYears", st.dict("WorkingYears", resume.l("WorkingYearsId")),
                "Education", st.dict("EducationRange", resume.l("EducationId")),
                "Gender", resume.s("Gender"), "IsShow", resume.l("IsShow"), "IsOpen", resume.l("IsOpen"),
                "ResumeDeliveryCount", deliveriesBy(uid), "ResumeViewCount", resumeViews(uid),
                "InterviewInvitationCount", invitationsTo(uid), "CollectionJobCount", collectionsOf(uid, 1),
                "EnumUserGroup", u.l("EnumUserGroup"), "SessionToken", r.token,
                "UserVipExpiresTime", u.s("UserVipExpiresTime")));
    }

    private Resp setIsReceivePush(Req r) {
        r.user().put("IsReceivePush", r.i("is_receive_push") == 1 ? 1L : 0L);
        return ok(r.i("is_receive_push") == 1 ? "已开启消息推送" : "已关闭消息推送");
    }

    /** Logs off: the user's tokens end, its resume/company/posts leave the lists, the phone may register again. */
    private Resp logoff(Req r) {
        Row u = r.user();
        u.put("IsDeleted", 1L);
        st.sessions.values().removeIf(id -> id == u.l("Id"));
        return ok("账号已注销");
    }

    /** The newest build of the app (config "appVersion"), with IsUpdate 1 when it is newer than the caller's. */
    private Resp versionCompare(Req r) {
        Row latest = new Row();
        latest.putAll((Row) st.config.get("appVersion"));
        latest.put("IsUpdate", r.l("version") < latest.l("Version") ? 1L : 0L);
        return ok("获取成功", latest);
    }

    private Resp feedback(Req r) {
        Row u = r.user();
        if (!r.has("contents")) {
            throw fail("请输入反馈内容");
        }
        st.insert(Store.FEEDBACK, Row.of("UserId", u.l("Id"), "Contents", r.s("contents"), "CreateTime", Store.now()));
        return ok("提交成功，感谢您的反馈");
    }

    // ---------------------------------------------------------------- common

    private Resp sendSms(Req r) {
        String phone = r.s("phone");
        int type = r.i("sms_type");
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        if (type == 1 && userByPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        if (type == 2 && userByPhone(phone) == null) {
            throw fail("该手机号未注册");
        }
        if (type != 1 && type != 2) {
            throw fail("短信类型错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        st.smsCodes.put(phone + "|" + type, Row.of("Code", code, "ExpiresAt", System.currentTimeMillis() + 5 * 60 * 1000L,
                "Used", 0));
        System.out.println("SMS code for " + phone + ": " + code);
        return ok("验证码已发送");
    }

    private Resp agreement(Req r) {
        Row agreements = (Row) st.config.get("agreements");
        return ok("获取成功", Row.of("Contents", agreements.s(r.s("type"))));
    }

    /** Nearest seeded city to the coordinates (郑州市 when they are unreadable). */
    private Resp cityName(Req r) {
        Row best = st.cities.get(410100L);
        try {
            double lng = Double.parseDouble(r.s("longitude"));
            double lat = Double.parseDouble(r.s("latitude"));
            double min = Double.MAX_VALUE;
            for (Row c : st.cities.values()) {
                double dx = toDouble(c.get("Longitude")) - lng;
                double dy = toDouble(c.get("Latitude")) - lat;
                if (dx * dx + dy * dy < min) {
                    min = dx * dx + dy * dy;
                    best = c;
                }
            }
        } catch (NumberFormatException ignored) {
            // keep the default city
        }
        return ok("获取成功", Row.of("CityId", best.l("Id"), "CityName", best.s("AreaName")));
    }

    private static double toDouble(Object v) {
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    private Resp cityList(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row c : st.cities.values()) {
            out.add(Row.of("Id", c.l("Id"), "AreaName", c.s("AreaName")));
        }
        return ok("获取成功", list(out));
    }

    private Resp provinceCityList(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row p : st.provinces) {
            List<Row> children = new ArrayList<>();
            for (Row c : p.rows("ChildList")) {
                children.add(Row.of("Id", c.l("Id"), "AreaName", c.s("AreaName")));
            }
            out.add(Row.of("Id", p.l("Id"), "AreaName", p.s("AreaName"), "ChildList", children));
        }
        return ok("获取成功", list(out));
    }

    /** Banners of a group; city 0 and category 0 (on either side) match all. */
    private Resp banners(Req r) {
        long city = r.l("city_id");
        long cat = r.l("category_id");
        List<Row> rows = new ArrayList<>();
        for (Row b : st.config.rows("banners")) {
            if (b.l("Group") == r.l("group") && (city == 0 || b.l("CityId") == 0 || b.l("CityId") == city)
                    && (cat == 0 || b.l("CategoryId") == 0 || b.l("CategoryId") == cat)) {
                rows.add(b);
            }
        }
        rows.sort(Comparator.comparing(b -> b.l("Sort")));
        List<Row> out = new ArrayList<>();
        for (Row b : rows) {
            out.add(Row.of("ImagePath", b.s("ImagePath"), "EnumRedirectType", b.l("EnumRedirectType"),
                    "LinkUrl", b.s("LinkUrl"), "DataId", b.l("DataId")));
        }
        return ok("获取成功", list(out));
    }

    // ---------------------------------------------------------------- file

    /** Stores the uploaded file; Result = its absolute URL, served back by GET /files/<name>. */
    private Resp upload(Req r) {
        if (r.files.isEmpty()) {
            throw fail("请选择要上传的文件");
        }
        Part p = r.files.get(0);
        Row u = r.userOrNull();
        String fileName = p.fileName.replace('\\', '/');
        fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
        int dot = fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        String url = st.base + "/files/" + name;
        st.files.put(name, p.data);
        st.fileTypes.put(name, p.contentType.contains("*") || p.contentType.isEmpty() ? guessType(ext) : p.contentType);
        st.insert(Store.FILE, Row.of("UserId", u == null ? 0L : u.l("Id"), "FileModule", r.s("fileModule"),
                "StoredName", name, "Url", url, "ContentType", st.fileTypes.get(name), "Size", (long) p.data.length,
                "CreateTime", Store.now()));
        return ok("上传成功", url);
    }

    private static String guessType(String ext) {
        switch (ext.toLowerCase()) {
            case ".png":
                return "image/png";
            case ".jpg":
            case ".jpeg":
                return "image/jpeg";
            case ".gif":
                return "image/gif";
            case ".webp":
                return "image/webp";
            default:
                return "application/octet-stream";
        }
    }
}
