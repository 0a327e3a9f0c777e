/*
 * Fills a message list in one of two modes fixed by the constructor: recent conversations from a
 * RecentMessageResponce, or a student roster from a list of StudentListResponce. Each row gets a
 * randomly coloured avatar with the first two letters of the name, a message preview, a date label
 * and a class label. Tapping a row passes the student's identifiers to
 * callback.openComplainActivity. getItemCount and onBindViewHolder both branch on isRecentMode,
 * and the data source of the other mode stays null.
 */
package com.peldavel.shikshyashikshyak.adapter.complainAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.complain.Message;
import com.peldavel.shikshyashikshyak.model.complain.RecentMessageResponce;
import com.peldavel.shikshyashikshyak.model.complain.StudentListResponce;
import com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity.ComplainHomeActivity.ComplainHomeView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ComplainMessageAdapter extends RecyclerView.Adapter<ComplainMessageAdapter.MessageViewHolder> {

    public RecentMessageResponce recentMessages;
    public List<StudentListResponce> students;

    /**
     * True only when built from recent messages; decides which data source every count and bind
     * reads.
     */
    Boolean isRecentMode;

    public ComplainHomeView callback;

    public ComplainMessageAdapter(RecentMessageResponce recentMessages, ComplainHomeView callback){
        this.recentMessages = recentMessages;
        this.callback = callback;
        isRecentMode = true;
    }

    public ComplainMessageAdapter(List<StudentListResponce> students, ComplainHomeView callback){
        this.students = students;
        this.callback = callback;
        isRecentMode = false;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message,parent,false);
        MessageViewHolder viewHolder = new MessageViewHolder(view);
        return viewHolder;
    }

    /**
     * A new Random is made on each call; the array must be non-empty, since nextInt(0) throws
     * IllegalArgumentException.
     */
    public static int pickRandomColor(int colorsArray[]) {
        Random rnd = new Random();
        return colorsArray[rnd.nextInt(colorsArray.length)];
    }

    // Shows the time when the message is from today, otherwise the month and day
    public void bindDateText(String onlineDate,MessageViewHolder holder){
        Date date = new Date();
        String todayDate = null;
        Date onlineDateHolder = null;
        // The stored timestamp is parsed in this form, then both it and the current time are
        // formatted with the display pattern, whose three space-separated tokens are month●day,
        // hh:mm and the AM/PM marker.
        DateFormat formatter  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat displayDateFormat = new SimpleDateFormat("MMM●dd hh:mm aa");

        try {
            onlineDateHolder = formatter.parse(onlineDate);
            onlineDate = displayDateFormat.format(onlineDateHolder);
            todayDate = displayDateFormat.format(date);

            System.out.println(onlineDate);

        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable timestamp leaves the label empty rather than showing text left from a
            // recycled row.
            holder.dateText.setText("");
            return;
        }

        // Splitting on spaces yields month●day, time and marker; the time and marker are rejoined
        // only when the message is from today.
        String[] onlineDateArray = onlineDate.split(" ");
        String strMonth = onlineDateArray[0];
        String strTime = onlineDateArray[1];
        String strZone = onlineDateArray[2];

        // The month●day token of the current time and the year are compared, so a message counts
        // as today only when its year, month and day match.
        String strMonth2 = todayDate.split(" ")[0];
        DateFormat yearFormat = new SimpleDateFormat("yyyy");


        // Example: a message sent at 14:05 on the current day shows "02:05 PM", while one from
        // another day, or from the same month and day in another year, shows only its month●day
        // token.
        if(strMonth.equalsIgnoreCase(strMonth2) && yearFormat.format(onlineDateHolder).equals(yearFormat.format(date))){
            holder.dateText.setText(strTime+" "+ strZone);
        }else{
            holder.dateText.setText(strMonth);
        }

    }

    @Override
    public int getItemCount() {
        if(!isRecentMode){
            return students.size();
        }else{
            return recentMessages.getMessage().size();
        }
    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, int position) {
        // Palette of opaque ARGB colours for the avatar circle; one is picked on every bind, so a
        // row's colour can change when it scrolls back into view.
        final int[] colours = {
                0xffbe0846,
                0xff380886,
                0xff640575,
                0xff04a795,
                0xffa08f06,
                0xff058f01,
                0xff8d30f8,
                0xff0ba3f2,
                0xff4cd46b,
                0xff10147a,
                0xfff66587,
                0xffe70000,
                0xff8e25b4,
                0xff673ab7,
                0xff08920d,
                0xffa86403
        };
        if(!isRecentMode) {
            final StudentListResponce student = students.get(position);
            final int randomColour = pickRandomColor(colours);
            holder.cardCircle.setCardBackgroundColor(randomColour);
            holder.subjectNameText.setText(student.getsTNAME());
            // Takes the first two characters of the name as avatar text; a name shorter than two
            // characters throws StringIndexOutOfBoundsException.
            holder.avatarText.setText(student.getsTNAME().substring(0, 2));
            // Students with no stored message show a prompt to start one and a blank date instead.
            if(student.getMessage()!=null){
                holder.messageText.setText(student.getMessage());
                bindDateText(student.getCreatedAt(),holder);
            }else{
                holder.messageText.setText("Start New Converstation");
                holder.dateText.setText("");
            }
            holder.classText.setText("");
            holder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Roster rows pass null subject and class ids and false, while recent rows
                    // pass the message's ids and true.
                    callback.openComplainActivity(student.getrEGNO(), student.getsTNAME(),null,null,false);
                }
            });
        }else{
            final Message message = recentMessages.getMessage().get(position);
            final int randomColour = pickRandomColor(colours);
            holder.cardCircle.setCardBackgroundColor(randomColour);
            holder.subjectNameText.setText(message.getsTName());
            holder.avatarText.setText(message.getsTName().substring(0, 2));
            holder.messageText.setText(message.getMessage());
            bindDateText(message.getCreatedAt(),holder);
            // Renders as the class followed by the section in parentheses, for example 5 (A).
            holder.classText.setText(message.getsTCLASS()+ " (" + message.getsTSECTION() +") ");

            holder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.openComplainActivity(message.getRegno(), message.getsTName(),message.getSubjectId(),message.getClassid(),true);
                }
            });
        }
    }





    /**
     * Looks up each row view by id once, so binds only set content; findViewById returns null for
     * an id missing from item_message, and the first bind would then fail.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder{

        TextView avatarText;
        TextView dateText;
        TextView subjectNameText;
        TextView classText;
        TextView messageText;
        ConstraintLayout itemContainer;
        CardView cardCircle;

        public MessageViewHolder(View itemView) {
            super(itemView);
            avatarText = (TextView) itemView.findViewById(R.id.tvCircleDefaultMessage);
            dateText = (TextView) itemView.findViewById(R.id.tvDate);
            subjectNameText = (TextView) itemView.findViewById(R.id.tvSubjectMessageDefault);
            classText = (TextView) itemView.findViewById(R.id.tvClass);
            messageText = (TextView) itemView.findViewById(R.id.tvMessageDefault);
            itemContainer = (ConstraintLayout) itemView.findViewById(R.id.message_recycler_view);
            cardCircle = (CardView) itemView.findViewById(R.id.cvCircleDefaultMessage);
        }
    }
}
