/*
 * Stores one sent message and converts it to and from a single string whose fields are separated
 * by markers $0$ to $4$.
 */
package src;

public class Sent_Msg
{
	private int msg_id;
	private String ref_id;
	private String recipient;
	private String message;
	private String sender;
	private String date;

	public Sent_Msg(){}

	public int getMsg_id() {
		return msg_id;
	}

	public void setMsg_id(int msg_id) {
		this.msg_id = msg_id;
	}

        public String getDate(){return date;}

        public void setDate(String date){this.date=date;}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public String getRef_id() {
		return ref_id;
	}

	public void setRef_id(String ref_id) {
		this.ref_id = ref_id;
	}

        public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	/**
	 * Field order is id, ref, recipient, message, sender, date; a null field becomes the text
	 * "null".
	 */
	public String toString(){
		return new StringBuffer().append(msg_id).append("$0$").append(ref_id).append("$1$").append(recipient).append("$2$").append(message).append("$3$").append(sender).append("$4$").append(date).toString();
		}//toString

        /**
         * Each field is read between first occurrences of consecutive markers, so fields must not
         * contain markers; e.g. "7$0$r$1$bob$2$hi$3$amy$4$d" yields id 7, sender "amy". A missing
         * marker makes substring throw.
         */
        public static Sent_Msg get_msg(String msg){
		Sent_Msg sm=new Sent_Msg();
		sm.setMsg_id(Integer.parseInt(msg.substring(0, msg.indexOf("$0$"))));
		sm.setRef_id(msg.substring(msg.indexOf("$0$")+3,msg.indexOf("$1$")));
		sm.setRecipient(msg.substring(msg.indexOf("$1$")+3,msg.indexOf("$2$")));
		sm.setMessage(msg.substring(msg.indexOf("$2$")+3,msg.indexOf("$3$")));
		sm.setSender(msg.substring(msg.indexOf("$3$")+3,msg.indexOf("$4$")));
                // The date is the whole remainder after $4$.
                sm.setDate(msg.substring(msg.indexOf("$4$")+3));
		return sm;
	}
}
