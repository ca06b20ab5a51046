// Stand-in backend server for the app's /api/<area>/<action> endpoints: base of the endpoint groups
// (request/response types, paging, look-ups and the list-item shapes several endpoints share).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** An endpoint group; subclasses register handlers under "area/action". */
abstract class Api {

    /** One endpoint. */
    interface Handler {
        Resp handle(Req r);
    }

    /** The envelope {Tag, Message, Description, Result, TotalCount}. */
    static final class Resp {
        final int tag;
        final String message;
        final Object result;
        final long total;

        Resp(int tag, String message, Object result, long total) {
            this.tag = tag;
            this.message = message;
            this.result = result;
            this.total = total;
        }
    }

    /** Thrown by a handler: answers Tag 0 with the message (and an optional Result). */
    static final class Fail extends RuntimeException {
        final Object result;

        Fail(String message, Object result) {
            super(message);
            this.result = result;
        }
    }

    /** An uploaded multipart file. */
    static final class Part {
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String fileName, String contentType, byte[] data) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** A request: its parameters (all strings), session token and uploaded files. */
    static final class Req {
        final Map<String, String> params;
        final String token;
        final List<Part> files;
        final Store st;

        Req(Map<String, String> params, String token, List<Part> files, Store st) {
            this.params = params;
            this.token = token;
            this.files = files;
            this.st = st;
        }

        /** Parameter text, trimmed; "" when absent. */
        String s(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        long l(String key) {
            try {
                return Long.parseLong(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String key) {
            return (int) l(key);
        }

        boolean has(String key) {
            return !s(key).isEmpty();
        }

        /** A comma-joined id list. */
        List<Long> ids(String key) {
            List<Long> out = new ArrayList<>();
            for (String p : s(key).split(",")) {
                try {
                    out.add(Long.parseLong(p.trim()));
                } catch (NumberFormatException ignored) {
                    // skip blanks
                }
            }
            return out;
        }

        /** The logged-in user, or null for guests (unknown token, logged-off user). */
        Row userOrNull() {
            Long id = st.sessionUser(token);
            Row u = id == null ? null : st.get(Store.USER, id);
            return u == null || u.i("IsDeleted") == 1 ? null : u;
        }

        /** The logged-in user; "请先登录" otherwise. */
        Row user() {
            Row u = userOrNull();
            if (u == null) {
                throw new Fail("请先登录", null);
            }
            return u;
        }
    }

    final Store st;

    Api(Store st) {
        this.st = st;
    }

    /** Adds this group's handlers to the routing table. */
    abstract void register(Map<String, Handler> routes);

    // ---------------------------------------------------------------- responses

    static Resp ok(String message, Object result) {
        return new Resp(1, message, result, 0);
    }

    static Resp ok(String message) {
        return ok(message, null);
    }

    static Fail fail(String message) {
        return new Fail(message, null);
    }

    /** {DataList:[...]} (whole list, not paged). */
    static Row list(List<?> items) {
        return Row.of("DataList", items);
    }

    /**
     * A paged list: page_index (1-based) and page_size; empty DataList past the end; the whole
     * list when neither is sent.
     */
    static Resp page(Req r, List<?> items) {
        int total = items.size();
        List<?> data = items;
        int size = total;
        if (r.has("page_index") || r.has("page_size")) {
            int index = Math.max(1, r.has("page_index") ? r.i("page_index") : 1);
            size = r.i("page_size") > 0 ? r.i("page_size") : 10;
            int from = Math.min(total, (index - 1) * size);
            data = items.subList(from, Math.min(total, from + size));
        }
        int pages = size == 0 ? 0 : (total + size - 1) / size;
        Row result = Row.of("DataCount", total, "PageSize", size, "PageCount", pages, "DataList", new ArrayList<>(data));
        return new Resp(1, "获取成功", result, total);
    }

    /** Newest first by a time key, then by id. */
    static Comparator<Row> newest(String timeKey) {
        return Comparator.comparing((Row x) -> x.s(timeKey)).thenComparing(x -> x.l("Id")).reversed();
    }

    static List<String> split(String joined) {
        List<String> out = new ArrayList<>();
        for (String p : joined.split(",")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return out;
    }

    static String join(String sep, List<String> parts) {
        return String.join(sep, parts);
    }

    // ---------------------------------------------------------------- users, resumes, companies

    Row user(long id) {
        return st.get(Store.USER, id);
    }

    /** True for an existing user who has not logged off. */
    boolean activeUser(long id) {
        Row u = user(id);
        return u != null && u.i("IsDeleted") == 0;
    }

    Row userByIm(String imName) {
        return st.first(Store.USER, u -> u.s("InstantMessageUserName").equals(imName) && u.i("IsDeleted") == 0);
    }

    Row resumeOf(long userId) {
        return st.first(Store.RESUME, x -> x.l("UserId") == userId);
    }

    /** The user's resume, created empty when missing. */
    Row ensureResume(Row user) {
        Row r = resumeOf(user.l("Id"));
        if (r == null) {
            r = st.insert(Store.RESUME, Row.of("UserId", user.l("Id"), "AvatarUrl", user.s("AvatarUrl"),
                    "Name", "", "Gender", 0L, "Age", 0L, "EducationId", 0L, "WorkingYearsId", 0L,
                    "MaritalStatusId", 0L, "Phone", user.s("Phone"), "PlaceOfResidence", "",
                    "RegisteredResidence", "", "IsShow", 1L, "IsOpen", 1L, "EnumJobStatus", 0L,
                    "FirstCategoryId", 0L, "SecondCategoryId", 0L, "WorkPlace", "", "SalaryId", 0L,
                    "EnumJobType", 0L, "JobIntention", "", "Introduction", "", "RefreshTime", Store.now(),
                    "CreateTime", Store.now()));
        }
        return r;
    }

    Row companyOf(long userId) {
        return st.first(Store.COMPANY, x -> x.l("UserId") == userId);
    }

    /** The user's company, created empty when missing. */
    Row ensureCompany(Row user) {
        Row c = companyOf(user.l("Id"));
        if (c == null) {
            c = st.insert(Store.COMPANY, Row.of("UserId", user.l("Id"), "CompanyName", "", "CompanyInfo", "",
                    "CoverImage", "", "ImageList", new ArrayList<String>(), "FirstCategoryIds", new ArrayList<String>(),
                    "SecondCategoryIds", new ArrayList<String>(), "WorkWelfare", new ArrayList<String>(),
                    "CompanyProvinceId", 0L, "CompanyCityId", 0L, "CompanyAddress", "", "CompanyLongitude", "",
                    "CompanyLatitude", "", "CompanyLinkman", "", "CompanyTelephone", "", "CompanyEmail", "",
                    "CompanyWebsite", "", "CompanyScale", "", "BusinessLicense", "", "SpecialLicense", "",
                    "EnumVerifyStatus", 0L, "CompanyVipExpiresTime", "", "CompanyTopExpiresTime", "",
                    "UpdateTime", Store.now()));
        }
        return c;
    }

    /** The caller's company; "请先完善企业信息" when the caller has none. */
    Row myCompany(Req r) {
        Row c = companyOf(r.user().l("Id"));
        if (c == null) {
            throw fail("请先完善企业信息");
        }
        return c;
    }

    Row company(long id) {
        return st.get(Store.COMPANY, id);
    }

    /** A company whose owner has not logged off, or null. */
    Row activeCompany(long id) {
        Row c = company(id);
        return c != null && activeUser(c.l("UserId")) ? c : null;
    }

    /** Resume counts as recommended (置顶 badge) while its owner's speed-up is active. */
    boolean recommended(Row resume) {
        Row u = user(resume.l("UserId"));
        return u != null && Store.active(u.s("UserVipExpiresTime"));
    }

    String imName(long userId) {
        Row u = user(userId);
        return u == null ? "" : u.s("InstantMessageUserName");
    }

    /** Resume of a user shown in lists: intention saved, shown, owner active. */
    boolean listedResume(Row resume) {
        return resume.i("IsShow") == 1 && !resume.s("WorkPlace").isEmpty() && activeUser(resume.l("UserId"));
    }

    /** True when the resume's owner has blocked that company. */
    boolean blocked(Row resume, Row company) {
        return company != null && st.first(Store.BLACKLIST,
                b -> b.l("UserId") == resume.l("UserId") && b.l("CompanyId") == company.l("Id")) != null;
    }

    boolean collected(Row viewer, int group, long dataId) {
        return viewer != null && st.first(Store.COLLECTION, c -> c.l("UserId") == viewer.l("Id")
                && c.i("Group") == group && c.l("DataId") == dataId) != null;
    }

    /** Sends a system message to a user. */
    void notify(long userId, String title) {
        st.insert(Store.MESSAGE, Row.of("UserId", userId, "Title", title, "Content", title, "IsRead", 0L,
                "CreateTime", Store.now()));
    }

    // ---------------------------------------------------------------- counters (mine-tab numbers)

    int unread(long userId) {
        return st.select(Store.MESSAGE, m -> m.l("UserId") == userId && m.i("IsRead") == 0).size();
    }

    /** Deliveries the seeker still lists. */
    int deliveriesBy(long userId) {
        return st.select(Store.DELIVERY, d -> d.l("UserId") == userId && d.i("HiddenBySeeker") == 0).size();
    }

    /** Companies that viewed the seeker's resume (rows the seeker still lists). */
    int resumeViews(long userId) {
        return st.select(Store.RESUME_VIEW, v -> v.l("ResumeUserId") == userId && v.i("HiddenBySeeker") == 0).size();
    }

    int invitationsTo(long userId) {
        return st.select(Store.INVITATION, v -> v.l("UserId") == userId && v.i("HiddenBySeeker") == 0).size();
    }

    int invitationsFrom(long companyId) {
        return st.select(Store.INVITATION, v -> v.l("CompanyId") == companyId && v.i("HiddenByCompany") == 0).size();
    }

    int deliveriesTo(long companyId) {
        return st.select(Store.DELIVERY, d -> d.l("CompanyId") == companyId && d.i("HiddenByCompany") == 0).size();
    }

    int collectionsOf(long userId, int group) {
        return st.select(Store.COLLECTION, c -> c.l("UserId") == userId && c.i("Group") == group).size();
    }

    // ---------------------------------------------------------------- labels

    static final String[] JOB_STATUS = {"", "在职_暂不考虑", "在职_考虑机会", "离职_随时到岗", "离职_暂不能到岗"};
    static final String[] JOB_GENDER = {"不限", "男", "女"};

    /** Job gender requirement label: 0 不限, 1 男, 2 女. */
    static String jobGenderName(long gender) {
        return gender == 1 || gender == 2 ? JOB_GENDER[(int) gender] : JOB_GENDER[0];
    }

    static String jobStatusName(int status) {
        return status >= 1 && status <= 4 ? JOB_STATUS[status] : "";
    }

    String jobTypeName(long key) {
        return st.dict("EnumJobType", key);
    }

    /** First-level names of a company, joined by sep. */
    String catNames(List<String> ids, String sep) {
        List<String> names = new ArrayList<>();
        for (String id : ids) {
            String t = st.catTitle("company", parseId(id));
            if (!t.isEmpty()) {
                names.add(t);
            }
        }
        return join(sep, names);
    }

    static long parseId(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Category id as text, "" when unset (the app tests isEmpty()). */
    static String idText(long id) {
        return id == 0 ? "" : String.valueOf(id);
    }

    // ---------------------------------------------------------------- shared item shapes

    /** JobCardBean item. */
    Row jobCard(Row job) {
        Row c = company(job.l("CompanyId"));
        Row out = Row.of("Id", job.l("Id"), "JobName", job.s("JobName"), "JobTypeName", jobTypeName(job.l("EnumJobType")),
                "WorkPlace", job.s("WorkPlace"));
        putJobLabels(out, job);
        out.with("CompanyName", c == null ? "" : c.s("CompanyName")).with("CompanyLogo", c == null ? "" : c.s("CoverImage"))
                .with("RecruitNumber", job.l("RecruitNumber")).with("LinkMan", job.s("LinkMan"))
                .with("LinkManFormat", job.s("LinkMan")).with("LinkTelephone", job.s("LinkTelephone"))
                .with("RefreshTime", job.s("RefreshTime")).with("IsTop", jobTop(job) ? 1 : 0);
        return out;
    }

    /** WorkingYears, Education and Salary labels of a job. */
    void putJobLabels(Row out, Row job) {
        out.put("WorkingYears", st.dict("WorkingYears", job.l("WorkingYearsId")));
        out.put("Education", st.dict("EducationRange", job.l("EducationId")));
        out.put("Salary", st.dict("SalaryRange", job.l("SalaryId")));
    }

    /** A job is pinned while its company's top placement is active. */
    boolean jobTop(Row job) {
        Row c = company(job.l("CompanyId"));
        return c != null && Store.active(c.s("CompanyTopExpiresTime"));
    }

    /** Job visible to the public: shown, not deleted, company owner active. */
    boolean visibleJob(Row job) {
        return job.i("IsShow") == 1 && job.i("IsDeleted") == 0 && activeCompany(job.l("CompanyId")) != null;
    }

    /** ResumeListBean / GetTalkingResumeListBean item. */
    Row resumeCard(Row resume) {
        Row out = Row.of("Id", resume.l("Id"), "UserId", resume.l("UserId"),
                "InstantMessageUserName", imName(resume.l("UserId")));
        putResumeBasics(out, resume);
        out.with("EnumJobType", resume.l("EnumJobType")).with("JobTypeName", jobTypeName(resume.l("EnumJobType")))
                .with("RefreshTime", resume.s("RefreshTime")).with("IsRecommend", recommended(resume) ? 1 : 0);
        return out;
    }

    /** The resume fields every resume list shows. */
    void putResumeBasics(Row out, Row resume) {
        out.put("JobIntention", resume.s("JobIntention"));
        out.put("AvatarUrl", resume.s("AvatarUrl"));
        out.put("Name", resume.s("Name"));
        out.put("Gender", resume.l("Gender"));
        out.put("Age", resume.l("Age"));
        putResumeLabels(out, resume, "");
    }

    /** WorkingYears, Education, Salary, WorkPlace, SecondCategoryName of a resume, keys prefixed. */
    void putResumeLabels(Row out, Row resume, String prefix) {
        out.put(prefix + "WorkingYears", st.dict("WorkingYears", resume.l("WorkingYearsId")));
        out.put(prefix + "Education", st.dict("EducationRange", resume.l("EducationId")));
        out.put(prefix + "Salary", st.dict("SalaryRange", resume.l("SalaryId")));
        out.put(prefix + "WorkPlace", resume.s("WorkPlace"));
        out.put(prefix + "SecondCategoryName", st.catTitle("job", resume.l("SecondCategoryId")));
    }

    /** GetJobViewListBean item (viewers and collectors of a company's jobs). */
    Row viewerItem(Row resume, String time) {
        Row out = Row.of("ResumeId", resume.l("Id"), "ResumeUserId", resume.l("UserId"),
                "InstantMessageUserName", imName(resume.l("UserId")), "ResumeUserName", resume.s("Name"),
                "ResumeUserAvatarUrl", resume.s("AvatarUrl"), "ResumeUserAge", resume.l("Age"),
                "ResumeJobIntention", resume.s("JobIntention"));
        putResumeLabels(out, resume, "Resume");
        out.with("ResumeJobTypeName", jobTypeName(resume.l("EnumJobType"))).with("BaseCreateTime", time);
        return out;
    }

    /** Company fields of GetResumeViewListBean-like items. */
    Row companyBrief(Row out, Row company) {
        out.put("CompanyId", company.l("Id"));
        out.put("CompanyLogo", company.s("CoverImage"));
        out.put("CompanyName", company.s("CompanyName"));
        out.put("CompanyProvince", st.provinceName(company.l("CompanyProvinceId")));
        out.put("CompanyCity", st.cityName(company.l("CompanyCityId")));
        return out;
    }

    /** CircleBean item, flags relative to the viewer. */
    Row circlePost(Row post, Row viewer) {
        Row u = user(post.l("UserId"));
        Row resume = resumeOf(post.l("UserId"));
        boolean company = u != null && u.i("EnumUserGroup") == 2;
        return Row.of("Id", post.l("Id"), "UserId", post.l("UserId"), "AvatarUrl", u == null ? "" : u.s("AvatarUrl"),
                "NickName", u == null ? "" : u.s("NickName"), "Gender", u == null ? 0L : u.l("Gender"),
                "JobIntention", company || resume == null ? "" : resume.s("JobIntention"),
                "Contents", post.s("Contents"), "ImageList", new ArrayList<>(post.strs("ImageList")),
                "Latitude", post.s("Latitude"), "Longitude", post.s("Longitude"),
                "LocationAddress", post.s("LocationAddress"), "BaseCreateTime", post.s("CreateTime"),
                "UpvoteTimes", upvotes(post), "CommentTimes", comments(post), "CollectionTimes", collections(post),
                "IsUpvoted", upvoted(viewer, post), "IsCollected", collected(viewer, 3, post.l("Id")));
    }

    int upvotes(Row post) {
        return st.select(Store.UPVOTE, x -> x.l("PostId") == post.l("Id")).size();
    }

    int comments(Row post) {
        return st.select(Store.COMMENT, x -> x.i("Group") == 1 && x.l("DataId") == post.l("Id")).size();
    }

    int collections(Row post) {
        return st.select(Store.COLLECTION, x -> x.i("Group") == 3 && x.l("DataId") == post.l("Id")).size();
    }

    boolean upvoted(Row viewer, Row post) {
        return viewer != null && st.first(Store.UPVOTE,
                x -> x.l("PostId") == post.l("Id") && x.l("UserId") == viewer.l("Id")) != null;
    }

    /** Posts by users who have not logged off. */
    boolean visiblePost(Row post) {
        return activeUser(post.l("UserId"));
    }

    /** Keeps the first occurrence of each id, in order. */
    static List<Long> distinct(List<Long> ids) {
        Set<Long> set = new LinkedHashSet<>(ids);
        return new ArrayList<>(set);
    }
}
