/*
 * Describes one row of a JSON reply mixing message fields (text, creator, reply id, status,
 * timestamps) with student fields (registration number, roll number, name). Gson binds each field
 * by its exact key, and because keys are case-sensitive, "REGNO" and "regno" fill separate fields.
 * Accessors only read and write fields; a key absent from the reply leaves its field null.
 */
package com.peldavel.shikshyashikshyak.model.complain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentListResponce {
    /**
     * Boxed, so absence yields null rather than 0.
     */
    @SerializedName("approval_status")
    @Expose
    private Integer approvalStatus;
    @SerializedName("classid")
    @Expose
    private String classid;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("EMPID")
    @Expose
    private String eMPID;
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("msg_creater")
    @Expose
    private String msgCreater;
    /**
     * Upper-case REGNO and lower-case regno are distinct; a row may carry one, both or neither,
     * and they need not agree.
     */
    @SerializedName("REGNO")
    @Expose
    private String rEGNO;
    /**
     * Integer roll number; a non-numeric value fails parsing and a missing one is null, so sort or
     * compare only after a null check.
     */
    @SerializedName("ROLLNO")
    @Expose
    private Integer rOLLNO;
    @SerializedName("regno")
    @Expose
    private String regno;
    @SerializedName("reply_id")
    @Expose
    private String replyId;
    /**
     * Name from the all-caps STNAME key, the same key that Regno and StudentItem read.
     */
    @SerializedName("STNAME")
    @Expose
    private String sTNAME;
    @SerializedName("schoolid")
    @Expose
    private String schoolid;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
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

    public String getMessage() {
        return message;
    }

    public String getMsgCreater() {
        return msgCreater;
    }

    /**
     * Returns the lower-case regno value, not REGNO; use getrEGNO for the upper-case key.
     */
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

    public String geteMPID() {
        return eMPID;
    }

    public Integer getiD() {
        return iD;
    }

    /**
     * The lower-case letter after get follows the field name; serialization still uses the
     * annotated key.
     */
    public String getrEGNO() {
        return rEGNO;
    }

    public Integer getrOLLNO() {
        return rOLLNO;
    }

    public String getsTNAME() {
        return sTNAME;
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

    public void setiD(Integer iD) {
        this.iD = iD;
    }

    public void setrEGNO(String rEGNO) {
        this.rEGNO = rEGNO;
    }

    /**
     * Accepts null; a Gson instance without serializeNulls then omits ROLLNO when writing JSON.
     */
    public void setrOLLNO(Integer rOLLNO) {
        this.rOLLNO = rOLLNO;
    }

    public void setsTNAME(String sTNAME) {
        this.sTNAME = sTNAME;
    }

}
