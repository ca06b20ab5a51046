// Stand-in backend server for the app's /api/<area>/<action> endpoints: collections (collection/*),
// circle posts (circle/*), comments (comment/*), upvotes (upvote/*), the seeker's company blacklist
// (blacklist/*) and reports (report/*).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** collection/*, circle/*, comment/*, upvote/*, blacklist/*, report/*. */
final class SocialApi extends Api {

    SocialApi(Store st) {
        super(st);
    }

    @Override
    void register(Map<String, Handler> m) {
        m.put("collection/add", this::collect);
        m.put("collection/cancel", this::uncollect);
        m.put("collection/get_my_collected_job_list", this::collectedJobs);
        m.put("collection/delete_my_collection_job", r -> deleteCollections(r, 1));
        m.put("collection/get_my_collection_resume_list", this::collectedResumes);
        m.put("collection/delete_my_collection_resume", r -> deleteCollections(r, 4));
        m.put("collection/get_company_collection_list", this::collectedCompanies);
        m.put("collection/get_my_collection_circle_list", this::collectedPosts);
        m.put("collection/get_job_collection_list", this::jobCollectors);
        m.put("collection/get_collected_me_company", this::resumeCollectors);
        m.put("circle/get_circle_posts_list", this::posts);
        m.put("circle/get_circle_posts_details", this::postDetails);
        m.put("circle/get_my_circle_article_list", this::myPosts);
        m.put("circle/delete_my_circle_article", this::deletePost);
        m.put("circle/submit_circle_posts", this::submitPost);
        m.put("comment/submit_comment", this::submitComment);
        m.put("comment/get_comment_list", this::commentList);
        m.put("comment/get_my_commented_circle_list", this::commentedPosts);
        m.put("upvote/add", r -> upvote(r, true));
        m.put("upvote/cancel", r -> upvote(r, false));
        m.put("blacklist/get_has_company_list", this::blockedCompanies);
        m.put("blacklist/cancel_company", this::unblock);
        m.put("blacklist/get_hadnot_company_list", this::unblockedCompanies);
        m.put("blacklist/add_company", this::block);
        m.put("report/reason", this::reasons);
        m.put("report/submit", this::report);
    }

    // ---------------------------------------------------------------- collections

    /** True when the collected thing exists: 1 job, 2 company, 3 circle post, 4 resume. */
    private boolean exists(int group, long id) {
        switch (group) {
            case 1:
                Row j = st.get(Store.JOB, id);
                return j != null && j.i("IsDeleted") == 0;
            case 2:
                return activeCompany(id) != null;
            case 3:
                return st.get(Store.POST, id) != null;
            case 4:
                return st.get(Store.RESUME, id) != null;
            default:
                return false;
        }
    }

    private Resp collect(Req r) {
        Row u = r.user();
        int group = r.i("group");
        long id = r.l("data_id");
        if (!exists(group, id)) {
            throw fail("收藏的内容不存在");
        }
        if (!collected(u, group, id)) {
            st.insert(Store.COLLECTION, Row.of("UserId", u.l("Id"), "Group", (long) group, "DataId", id,
                    "CreateTime", Store.now()));
        }
        return ok("收藏成功");
    }

    private Resp uncollect(Req r) {
        Row u = r.user();
        int group = r.i("group");
        for (long id : r.ids("data_id")) {
            for (Row c : st.select(Store.COLLECTION, c -> c.l("UserId") == u.l("Id") && c.i("Group") == group
                    && c.l("DataId") == id)) {
                st.delete(Store.COLLECTION, c.l("Id"));
            }
        }
        return ok("取消收藏成功");
    }

    private Resp deleteCollections(Req r, int group) {
        Row u = r.user();
        for (long id : r.ids("ids")) {
            Row c = st.get(Store.COLLECTION, id);
            if (c != null && c.l("UserId") == u.l("Id") && c.i("Group") == group) {
                st.delete(Store.COLLECTION, id);
            }
        }
        return ok("删除成功");
    }

    /** The caller's collections of a group, newest first. */
    private List<Row> mine(Row u, int group) {
        List<Row> rows = st.select(Store.COLLECTION, c -> c.l("UserId") == u.l("Id") && c.i("Group") == group);
        rows.sort(newest("CreateTime"));
        return rows;
    }

    private Resp collectedJobs(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row c : mine(r.user(), 1)) {
            Row j = st.get(Store.JOB, c.l("DataId"));
            Row co = j == null ? null : company(j.l("CompanyId"));
            if (co == null) {
                continue;
            }
            Row item = Row.of("Id", c.l("Id"), "JobId", j.l("Id"), "JobName", j.s("JobName"),
                    "JobTypeName", jobTypeName(j.l("EnumJobType")), "WorkPlace", j.s("WorkPlace"));
            putJobLabels(item, j);
            out.add(item.with("CompanyName", co.s("CompanyName")).with("CompanyLogo", co.s("CoverImage"))
                    .with("LinkMan", j.s("LinkMan")).with("LinkTelephone", j.s("LinkTelephone"))
                    .with("RefreshTime", j.s("RefreshTime")));
        }
        return page(r, out);
    }

    private Resp collectedResumes(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row c : mine(r.user(), 4)) {
            Row x = st.get(Store.RESUME, c.l("DataId"));
            if (x == null) {
                continue;
            }
            Row item = Row.of("Id", c.l("Id"), "ResumeId", x.l("Id"), "ResumeUserId", x.l("UserId"),
                    "InstantMessageUserName", imName(x.l("UserId")));
            putResumeBasics(item, x);
            out.add(item.with("JobTypeName", jobTypeName(x.l("EnumJobType"))).with("BaseCreateTime", c.s("CreateTime")));
        }
        return page(r, out);
    }

    private Resp collectedCompanies(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row c : mine(r.user(), 2)) {
            Row co = company(c.l("DataId"));
            if (co == null) {
                continue;
            }
            String firstNames = catNames(co.strs("FirstCategoryIds"), ",");
            out.add(Row.of("Id", c.l("Id"), "CompanyId", co.l("Id"), "CompanyLogo", co.s("CoverImage"),
                    "CompanyName", co.s("CompanyName"), "CompanyFirstCategoryNames", firstNames,
                    "CompanySecondCategoryNames", catNames(co.strs("SecondCategoryIds"), ","),
                    "FirstCategoryName", firstNames, "CompanyInfo", co.s("CompanyInfo"),
                    "CompanyAddress", co.s("CompanyAddress")));
        }
        return page(r, out);
    }

    /** MyCircleBean items (own key names, counters as text). */
    private Resp collectedPosts(Req r) {
        Row u = r.user();
        List<Row> out = new ArrayList<>();
        for (Row c : mine(u, 3)) {
            Row p = st.get(Store.POST, c.l("DataId"));
            if (p == null || !visiblePost(p)) {
                continue;
            }
            Row post = circlePost(p, u);
            out.add(Row.of("Id", c.l("Id"), "CircleId", p.l("Id"), "Contents", post.get("Contents"),
                    "ImageList", post.get("ImageList"), "Longitude", post.get("Longitude"),
                    "Latitude", post.get("Latitude"), "LocationAddress", post.get("LocationAddress"),
                    "BaseCreateTime", post.get("BaseCreateTime"), "IsUpvoted", post.get("IsUpvoted"),
                    "UpvoteTimes", post.s("UpvoteTimes"), "CommentTimes", post.s("CommentTimes"),
                    "CollectionTimes", post.s("CollectionTimes"), "CircleUserNickName", post.get("NickName"),
                    "CircleUserAvatarUrl", post.get("AvatarUrl"), "CircleUserGender", post.get("Gender"),
                    "JobIntention", post.get("JobIntention")));
        }
        return page(r, out);
    }

    /** Seekers who collected a job of the caller's company (one row per seeker, latest first). */
    private Resp jobCollectors(Req r) {
        Row co = myCompany(r);
        List<Row> rows = st.select(Store.COLLECTION, c -> {
            Row j = c.i("Group") == 1 ? st.get(Store.JOB, c.l("DataId")) : null;
            return j != null && j.l("CompanyId") == co.l("Id");
        });
        rows.sort(newest("CreateTime"));
        Map<Long, Row> out = new LinkedHashMap<>();
        for (Row c : rows) {
            Row x = resumeOf(c.l("UserId"));
            if (x != null && activeUser(x.l("UserId")) && !out.containsKey(x.l("Id"))) {
                out.put(x.l("Id"), viewerItem(x, c.s("CreateTime")));
            }
        }
        return page(r, new ArrayList<>(out.values()));
    }

    /** Companies whose users collected the caller's resume. */
    private Resp resumeCollectors(Req r) {
        Row x = ensureResume(r.user());
        List<Row> rows = st.select(Store.COLLECTION, c -> c.i("Group") == 4 && c.l("DataId") == x.l("Id"));
        rows.sort(newest("CreateTime"));
        List<Row> out = new ArrayList<>();
        for (Row c : rows) {
            Row co = companyOf(c.l("UserId"));
            if (co != null && activeUser(c.l("UserId"))) {
                out.add(companyBrief(Row.of("Id", c.l("Id")), co).with("BaseCreateTime", c.s("CreateTime")));
            }
        }
        return page(r, out);
    }

    // ---------------------------------------------------------------- circle posts

    private Resp postList(Req r, List<Row> posts, Row viewer) {
        List<Row> out = new ArrayList<>();
        for (Row p : posts) {
            out.add(circlePost(p, viewer));
        }
        return page(r, out);
    }

    private Resp posts(Req r) {
        List<Row> rows = st.select(Store.POST, this::visiblePost);
        rows.sort(newest("CreateTime"));
        return postList(r, rows, r.userOrNull());
    }

    private Resp postDetails(Req r) {
        Row p = st.get(Store.POST, r.l("id"));
        if (p == null || !visiblePost(p)) {
            throw fail("帖子不存在");
        }
        return ok("获取成功", circlePost(p, r.userOrNull()));
    }

    private Resp myPosts(Req r) {
        Row u = r.user();
        List<Row> rows = st.select(Store.POST, p -> p.l("UserId") == u.l("Id"));
        rows.sort(newest("CreateTime"));
        return postList(r, rows, u);
    }

    /** Deletes an own post with its comments, upvotes and collections. */
    private Resp deletePost(Req r) {
        Row u = r.user();
        Row p = st.get(Store.POST, r.l("id"));
        if (p == null || p.l("UserId") != u.l("Id")) {
            throw fail("帖子不存在");
        }
        long id = p.l("Id");
        st.delete(Store.POST, id);
        for (Row x : st.select(Store.COMMENT, c -> c.i("Group") == 1 && c.l("DataId") == id)) {
            st.delete(Store.COMMENT, x.l("Id"));
        }
        for (Row x : st.select(Store.UPVOTE, v -> v.l("PostId") == id)) {
            st.delete(Store.UPVOTE, x.l("Id"));
        }
        for (Row x : st.select(Store.COLLECTION, c -> c.i("Group") == 3 && c.l("DataId") == id)) {
            st.delete(Store.COLLECTION, x.l("Id"));
        }
        return ok("删除成功");
    }

    /** New post: contents, image_list (comma-joined URLs), address. */
    private Resp submitPost(Req r) {
        Row u = r.user();
        if (!r.has("contents") && !r.has("image_list")) {
            throw fail("请输入内容");
        }
        st.insert(Store.POST, Row.of("UserId", u.l("Id"), "Contents", r.s("contents"), "ImageList", split(r.s("image_list")),
                "Longitude", r.s("longitude"), "Latitude", r.s("latitude"), "LocationAddress", r.s("address"),
                "CreateTime", Store.now()));
        return ok("发布成功");
    }

    // ---------------------------------------------------------------- comments and upvotes

    private Row post(long id) {
        Row p = st.get(Store.POST, id);
        if (p == null || !visiblePost(p)) {
            throw fail("帖子不存在");
        }
        return p;
    }

    private Resp submitComment(Req r) {
        Row u = r.user();
        Row p = post(r.l("data_id"));
        if (!r.has("contents")) {
            throw fail("请输入评论内容");
        }
        st.insert(Store.COMMENT, Row.of("Group", 1L, "DataId", p.l("Id"), "UserId", u.l("Id"), "Contents", r.s("contents"),
                "CreateTime", Store.now()));
        return ok("评论成功");
    }

    private Resp commentList(Req r) {
        long id = r.l("data_id");
        long group = r.has("group") ? r.l("group") : 1;
        List<Row> rows = st.select(Store.COMMENT, c -> c.l("Group") == group && c.l("DataId") == id);
        rows.sort(newest("CreateTime"));
        List<Row> out = new ArrayList<>();
        for (Row c : rows) {
            Row u = user(c.l("UserId"));
            if (u != null && u.i("IsDeleted") == 0) {
                out.add(Row.of("AvatarUrl", u.s("AvatarUrl"), "NickName", u.s("NickName"), "Gender", u.l("Gender"),
                        "Contents", c.s("Contents"), "BaseCreateTime", c.s("CreateTime")));
            }
        }
        return page(r, out);
    }

    /** Posts the caller commented on, by the caller's latest comment. */
    private Resp commentedPosts(Req r) {
        Row u = r.user();
        List<Row> comments = st.select(Store.COMMENT, c -> c.l("UserId") == u.l("Id") && c.i("Group") == 1);
        comments.sort(newest("CreateTime"));
        List<Long> ids = new ArrayList<>();
        for (Row c : comments) {
            ids.add(c.l("DataId"));
        }
        List<Row> posts = new ArrayList<>();
        for (long id : distinct(ids)) {
            Row p = st.get(Store.POST, id);
            if (p != null && visiblePost(p)) {
                posts.add(p);
            }
        }
        return postList(r, posts, u);
    }

    private Resp upvote(Req r, boolean add) {
        Row u = r.user();
        Row p = post(r.l("id"));
        Row mine = st.first(Store.UPVOTE, v -> v.l("PostId") == p.l("Id") && v.l("UserId") == u.l("Id"));
        if (add && mine == null) {
            st.insert(Store.UPVOTE, Row.of("UserId", u.l("Id"), "PostId", p.l("Id"), "CreateTime", Store.now()));
        } else if (!add && mine != null) {
            st.delete(Store.UPVOTE, mine.l("Id"));
        }
        return ok(add ? "点赞成功" : "已取消点赞");
    }

    // ---------------------------------------------------------------- blacklist

    /** GetHadnotCompanyListBean item. */
    private Row blacklistItem(long id, Row co) {
        return Row.of("Id", id, "CompanyCoverImage", co.s("CoverImage"), "CompanyName", co.s("CompanyName"),
                "CompanyProvince", st.provinceName(co.l("CompanyProvinceId")),
                "CompanyCity", st.cityName(co.l("CompanyCityId")), "Checked", false);
    }

    /** Companies the caller blocked; Id = blacklist row id. */
    private Resp blockedCompanies(Req r) {
        Row u = r.user();
        List<Row> rows = st.select(Store.BLACKLIST, b -> b.l("UserId") == u.l("Id"));
        rows.sort(newest("CreateTime"));
        List<Row> out = new ArrayList<>();
        for (Row b : rows) {
            Row co = company(b.l("CompanyId"));
            if (co != null) {
                out.add(blacklistItem(b.l("Id"), co));
            }
        }
        return page(r, out);
    }

    /** Removes a blacklist row (by row id, or by company id). */
    private Resp unblock(Req r) {
        Row u = r.user();
        long id = r.l("id");
        Row b = st.get(Store.BLACKLIST, id);
        if (b == null || b.l("UserId") != u.l("Id")) {
            b = st.first(Store.BLACKLIST, x -> x.l("UserId") == u.l("Id") && x.l("CompanyId") == id);
        }
        if (b == null) {
            throw fail("记录不存在");
        }
        st.delete(Store.BLACKLIST, b.l("Id"));
        return ok("已取消屏蔽");
    }

    /** Companies the caller has not blocked, name containing keyword; Id = company id. */
    private Resp unblockedCompanies(Req r) {
        Row u = r.user();
        String keyword = r.s("keyword");
        List<Row> rows = st.select(Store.COMPANY, c -> !c.s("CompanyName").isEmpty() && activeUser(c.l("UserId"))
                && c.l("UserId") != u.l("Id") && c.s("CompanyName").contains(keyword)
                && st.first(Store.BLACKLIST, b -> b.l("UserId") == u.l("Id") && b.l("CompanyId") == c.l("Id")) == null);
        rows.sort(newest("UpdateTime"));
        List<Row> out = new ArrayList<>();
        for (Row c : rows) {
            out.add(blacklistItem(c.l("Id"), c));
        }
        return page(r, out);
    }

    private Resp block(Req r) {
        Row u = r.user();
        List<Long> ids = r.ids("company_ids");
        if (ids.isEmpty()) {
            throw fail("请选择要屏蔽的企业");
        }
        for (long id : ids) {
            if (activeCompany(id) != null
                    && st.first(Store.BLACKLIST, b -> b.l("UserId") == u.l("Id") && b.l("CompanyId") == id) == null) {
                st.insert(Store.BLACKLIST, Row.of("UserId", u.l("Id"), "CompanyId", id, "CreateTime", Store.now()));
            }
        }
        return ok("屏蔽成功");
    }

    // ---------------------------------------------------------------- reports

    /** Report reasons of a group (1 company, 2 job, 3 resume, 4 circle post), keys 1..N. */
    private Resp reasons(Req r) {
        List<Row> out = new ArrayList<>();
        long key = 1;
        for (String v : ((Row) st.config.get("reportReasons")).strs(r.s("group"))) {
            out.add(Row.of("Key", key++, "Value", v));
        }
        return ok("获取成功", list(out));
    }

    private Resp report(Req r) {
        Row u = r.user();
        if (!r.has("reason")) {
            throw fail("请选择或填写举报原因");
        }
        st.insert(Store.REPORT, Row.of("UserId", u.l("Id"), "Group", r.l("group"), "DataId", r.l("data_id"),
                "Reason", r.s("reason"), "CreateTime", Store.now()));
        return ok("举报成功，我们会尽快处理");
    }
}
