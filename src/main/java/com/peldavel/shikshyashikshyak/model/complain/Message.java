/*
 * Models one message entry in a JSON reply, carrying sender and student details, class and subject
 * ids, approval and status values, and timestamps as strings. Gson binds each field by its exact
 * key, so keys that differ only in form, such as "created_at" and "createdat", fill separate
 * fields. Getters and setters pass values through unchanged; absent keys leave fields null.
 */
package com.peldavel.shikshyashikshyak.model.complain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {
    /**
     * Boxed Integer, so a missing approval_status gives null; unbox only after checking.
     */
    @SerializedName("approval_status")
    @Expose
    private Integer approvalStatus;
    @SerializedName("classid")
    @Expose
    private String classid;
    /**
     * The two created-time fields are independent; a reply may set either, both or neither, so
     * readers must choose which one to check.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("createdat")
    @Expose
    private String createdat;
    @SerializedName("EMPID")
    @Expose
    private String eMPID;
    /**
     * Integer id from the upper-case "ID" key; it is separate from replyId, which is a string.
     */
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The key spelling "msg_creater" must match the JSON exactly; a different serialized name
     * would leave the field null.
     */
    @SerializedName("msg_creater")
    @Expose
    private String msgCreater;
    @SerializedName("regno")
    @Expose
    private String regno;
    @SerializedName("reply_id")
    @Expose
    private String replyId;
    @SerializedName("STCLASS")
    @Expose
    private String sTCLASS;
    /**
     * Key is the mixed-case "STName", not the all-caps "STNAME" that Regno and StudentItem read.
     */
    @SerializedName("STName")
    @Expose
    private String sTName;
    @SerializedName("STPPHOTO")
    @Expose
    private String sTPPHOTO;
    @SerializedName("STSECTION")
    @Expose
    private String sTSECTION;
    @SerializedName("schoolid")
    @Expose
    private String schoolid;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    /**
     * Timestamps stay as raw strings; parsing them into dates is left to callers.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getApprovalStatus() {
        return approvalStatus;
    }

    public String getClassid() {
        return classid;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedat() {
        return createdat;
    }

    public String getMessage() {
        return message;
    }

    public String getMsgCreater() {
        return msgCreater;
    }

    public String getRegno() {
        return regno;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public String getStatus() {
        return status;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Accessors for upper-case keys put a lower-case letter after get or set, e.g. geteMPID; the
     * JSON mapping rests on the annotations, not these names.
     */
    public String geteMPID() {
        return eMPID;
    }

    public Integer getiD() {
        return iD;
    }

    public String getsTCLASS() {
        return sTCLASS;
    }

    public String getsTName() {
        return sTName;
    }

    public String getsTPPHOTO() {
        return sTPPHOTO;
    }

    public String getsTSECTION() {
        return sTSECTION;
    }

    public void setApprovalStatus(Integer approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedat(String createdat) {
        this.createdat = createdat;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgCreater(String msgCreater) {
        this.msgCreater = msgCreater;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void seteMPID(String eMPID) {
        this.eMPID = eMPID;
    }

    /**
     * Setters store the value as given, null included.
     */
    public void setiD(Integer iD) {
        this.iD = iD;
    }

    public void setsTCLASS(String sTCLASS) {
        this.sTCLASS = sTCLASS;
    }

    public void setsTName(String sTName) {
        this.sTName = sTName;
    }

    public void setsTPPHOTO(String sTPPHOTO) {
        this.sTPPHOTO = sTPPHOTO;
    }

    public void setsTSECTION(String sTSECTION) {
        this.sTSECTION = sTSECTION;
    }

}
