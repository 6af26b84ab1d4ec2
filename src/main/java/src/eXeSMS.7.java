package src;

import java.io.IOException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * @eXeSMS MIDlet application class
 * Midlet class of eXeSMS application
 * Controls whole eXeSMS MIDlet and its MIDle classes
 */
public class eXeSMS extends MIDlet implements CommandListener, ItemCommandListener
{
	/**
	 * RecordStore for the login password and the remember password flag
	 */
	private RecordStore rs_login = null;
	/**
	 * RecordStore for the username, password and virtual number of the user
	 */
	private RecordStore rs_user = null;
	/**
	 * RecordStore for application senders information 
	 */
	private RecordStore rs_sender = null; 
	/**
	 * RecordStore for sent messages information
	 */
	private RecordStore rs_history = null;

	/**
	 * current username of application
	 */
	private static String user ;
	/**
	 * current password of application
	 */	
	private static String pass ;
	/**
	 * current virtual number of application
	 */
	private static String virtual_no;
	
	/**
	 * Checks user remaining credit
	 * @return The remaining credit balance information
	 */
	private String credit_check()
	{
		String output = "";
		try
		{
			String temp = ((new Url_Connection()).check_balance(user, pass)).trim();
			String first_let = temp.substring(0,1);
			if(first_let.equals("1"))
			{
				temp = temp.substring(2);
				output = "Your remaning credit balance is " + temp.substring(0,temp.indexOf('|'));
			}else if(first_let.equals("0"))
			{
				output = temp.substring(3);
			}else if(first_let.equals("2"))
			{
				output = temp.substring(3);
			}
		}catch(Exception ex)
		{
			System.out.println("Error " + ex.toString());
		}
		return output;
	}
	
	/**
	 * Changes user password
	 * @return if the change password is successful
	 */
	private boolean change_password()
	{
		boolean result = false;
		try
		{
			String current_pass = new String(rs_login.getRecord(1)).trim();
			if((getTxtFild_current_frm_change_pass().getString().trim().equals(current_pass)) && (getTxtFild_newpass_frm_change_pass().getString().trim().equals(getTxtFild_repass_frm_change_pass().getString().trim())))
			{
				byte[] new_pass = getTxtFild_repass_frm_change_pass().getString().trim().getBytes();
				rs_login.setRecord(1,new_pass, 0, new_pass.length);
				boolean remember[] = new boolean[1];
				getCho_grp_change_pass().getSelectedFlags(remember);
				if(remember[0])
				{
					rs_login.setRecord(2, "Y".getBytes(), 0, "Y".getBytes().length);
				}else
				{
					rs_login.setRecord(2, "N".getBytes(), 0, "N".getBytes().length);
				}
					getTxtFild_current_frm_change_pass().setString("");
					getTxtFild_newpass_frm_change_pass().setString("");
					getTxtFild_repass_frm_change_pass().setString("");
					 result = true;
			}
		}catch(RecordStoreNotOpenException ex)
		{
			ex.printStackTrace();
		}catch(InvalidRecordIDException ex)
		{
			ex.printStackTrace();
		}catch(RecordStoreException ex)
		{
			ex.printStackTrace();
		}catch(NullPointerException ex)
		{
			ex.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Checks if a password is valid
	 * @return if password is valid
	 */
	private boolean validate_pass()
	{
		boolean result = false;
		try
		{
			String current_pass = new String(rs_login.getRecord(1));
			if(getTxtfild_password_login().getString().trim().equals(current_pass))
			{
				 result = true;
			}
		}catch(RecordStoreNotOpenException ex)
		{
			ex.printStackTrace();
		}catch(InvalidRecordIDException ex)
		{
			ex.printStackTrace();
		}catch(RecordStoreException ex)
		{
			ex.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Loads existing settings of user to application settings form field
	 */
	private void init_settings()
	{
		getTxtFild_username_settings().setString(user);
		getTxtfild_password_settings().setString(pass);
		while(getFrm_user_settings().size() > 2)
		{
			getFrm_user_settings().delete(2);
		}
		load_sender_list();
	}
	
	/**
	 * Adds new sender TextField to the settings form
	 * @return if senders TextFields were successfully added to settings form
	 */
	private boolean add_sender_text_field()
	{
		TextField tf = new TextField("Sender","",11,TextField.ANY);
		getFrm_user_settings().append(tf);
		return true;
	}
	
	/**
	 * Loads sender information from sender record store
	 */
	private void load_sender_list()
	{
		getVec_sender_list().removeAllElements();
		try
		{
			RecordEnumeration rec_enu = rs_sender.enumerateRecords (null, null, false);
			while (rec_enu.hasNextElement ())
			{
				String record = new String(rec_enu.nextRecord());
				Sender sender = Sender.get_sender(record);
				getVec_sender_list().addElement(sender);
			}
		}catch (InvalidRecordIDException ex)
		{
			ex.printStackTrace();
		}catch (RecordStoreNotOpenException ex)
		{
			ex.printStackTrace();
		}catch (RecordStoreException ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Saves username, password and senders details to record stores
	 * @return if user settings were successfully saved
	 */
	private boolean save_user_settings()
	{
		boolean result = false;
		String username = getTxtFild_username_settings().getString().trim();
		String password = getTxtfild_password_settings().getString().trim();
		if(!username.equals("") && !password.equals(""))
		{
			result = true;
		}
		try
		{
			if(result)
			{
				user = username;
				pass = password;
				byte[] user_details = (username + "$@$" + password).getBytes();
				/*
				 * to store the username and password with a token
				 */
				rs_user.setRecord(1, user_details, 0, user_details.length);
			}
			int item_count = getFrm_user_settings().size();
			String sender_name[] = new String[(item_count - 2)];
			for(int i=2;i<item_count;i++)
			{
				TextField tf = (TextField)getFrm_user_settings().get(i);
				if(tf.getString().trim().equals(""))
				{
					result = false;
					break;
				}
				sender_name[i-2] = tf.getString();
			}
			if(result)
			{
				rs_sender.closeRecordStore();
				RecordStore.deleteRecordStore("sender");
				rs_sender = RecordStore.openRecordStore ("sender", true ,RecordStore.AUTHMODE_PRIVATE ,false);
				for(int i=0;i<sender_name.length;i++)
				{
					int next_id = rs_sender.getNextRecordID();
					Sender sender = new Sender(String.valueOf(next_id), sender_name[i]);
					byte[] details = sender.toString().getBytes();
					rs_sender.addRecord(details, 0,details.length);
				}
			}
		}catch(RecordStoreNotOpenException ex)
		{
			ex.printStackTrace();
		}catch(RecordStoreException ex)
		{
			ex.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Loads main details of user from user record store
	 */
	private void load_user()
	{
		try
		{
			String user_settings = new String(rs_user.getRecord(1));
			user = user_settings.substring(0, user_settings.indexOf("$@$"));
			pass = user_settings.substring(user_settings.indexOf("$@$") + 3);
			virtual_no = new String(rs_user.getRecord(2));
		}catch(RecordStoreNotOpenException ex)
		{
			ex.printStackTrace();
		}catch(InvalidRecordIDException ex)
		{
			ex.printStackTrace();
		}catch(RecordStoreException ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Checks if password remember option is enabled
	 * @return true if password remember is enabled
	 * false if password remember is disabled
	 */
	private boolean check_pass_remeber()
	{
		boolean result = false;
		try
		{
			byte[] output = rs_login.getRecord(2);
			String value = new String(output);
			if(value.equals("Y"))
			{
				result = true;
			}
		}catch(RecordStoreNotOpenException ex)
		{
			ex.printStackTrace();
		}catch(InvalidRecordIDException ex)
		{
			ex.printStackTrace();
		}catch(RecordStoreException ex)
		{
			ex.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Checks if new selected checkboxes item is checked in bulk SMS to contacts from Phone Address Book tab
	 * @return true if execution is successful
	 */
	private boolean checked_contact()
	{
		boolean result = false;
		getVec_selected_contact().removeAllElements();
		getTxtfild_phn_no_bulk().setString("");
		int total_contact_bulk = getCho_grp_contact_add_book_bulk().size();
		boolean checked_no_bulk[] = new boolean[total_contact_bulk];
		int count_bulk = getCho_grp_contact_add_book_bulk().getSelectedFlags(checked_no_bulk);
		if(count_bulk > 0)
		{
		     for(int i=0;i<total_contact_bulk;i++)
		     {
			 	if(checked_no_bulk[i]==true)
			 	{
			 		Recipient recipient = (Recipient)getVec_contact_list().elementAt(i);
		 			getVec_selected_contact().addElement(recipient);
		 			int position = getTxtfild_phn_no_bulk().getString().length();
		 			getTxtfild_phn_no_bulk().insert(recipient.getName() + ";", position);
			 	}
		     }
		     result = true;
		}
		return result;
	}
	
	/**
	 * Checks if new selected checkboxes item is checked in bulk SMS to contacts from Groups tab
	 * @return true if execution is successful
	 */
	private boolean checked_contact_group()
	{
		boolean result = false;
		getVec_group_selected().removeAllElements();
		getTxtfild_phn_no_bulk().setString("");
		int total_contact_group = getCho_grp_groups().size();
		boolean checked_no_group[] = new boolean[total_contact_group];
		int count_group = getCho_grp_groups().getSelectedFlags(checked_no_group);
		if(count_group > 0)
		{
		    for(int i=0;i<total_contact_group;i++)
		    {
			 	if(checked_no_group[i]==true)
			 	{
			 		Group gr = (Group)getVec_groups().elementAt(i);
			 		int size = gr.getNumbers().size();
			 		for(int j=0;j<size;j++)
			 		{
			 			Recipient recipient = (Recipient)gr.getNumbers().elementAt(j);
		 				getVec_group_selected().addElement(recipient);
		 				int position = getTxtfild_phn_no_bulk().getString().length();
		 				getTxtfild_phn_no_bulk().insert(recipient.getName() + ";", position);
			 		}
		     	}
		    }
		    result = true;
		}
		return result;
	}
	
	/**
	 * Sends an SMS
	 * @param selection the sender screen identifier(single SMS, bulk SMS, reply Virtual number SMS)
	 * @return the result of the sent SMS
	 */
	private String send_msg(int selection)
	{
		String output_str = null;
		String result = "";
		try
		{
			if(selection == 1)
			{
				String sender = getCho_grp_senders_single().getString(getCho_grp_senders_single().getSelectedIndex());
				String number = getTxtfild_recipient_single().getString();
				String message = getTxtfild_message_single().getString();
				Url_Connection url_conn = new Url_Connection();
				try 
		        {
		            output_str = (url_conn.send_msg(user, pass, sender, number, message)).trim();
		            /*
		             *  1 - success; 0 - Failed
		             */
		            if(output_str != null)
		            {
		            	if(output_str.charAt(0) == '1')
		            	{
		            		Sent_Msg msg = new Sent_Msg();
		            		msg.setRef_id(output_str.substring(output_str.indexOf("||")+2, output_str.indexOf("|OK<br>")));
		            		msg.setRecipient(number);
		            		msg.setMessage(message);
		            		msg.setSender(sender);
		            		msg.setDate((Calendar.getInstance().getTime()).toString());
		            		byte[] msg_byte_arr = msg.toString().getBytes();
		        			int id = rs_history.addRecord(msg_byte_arr, 0, msg_byte_arr.length);
		        			msg.setMsg_id(id);
		        			msg_byte_arr = msg.toString().getBytes();
		        			rs_history.setRecord(id, msg_byte_arr, 0, msg_byte_arr.length);
		            		result = "Message Sent successfully";
		            		getTxtfild_recipient_single().setString("");
		            		getTxtfild_message_single().setString("");
		            	}else if(output_str.charAt(0) == '0')
		            	{
		            		result = output_str.substring(output_str.indexOf("I"));
		            	}
		            }
		        }catch (IOException ex)
		        {
		        	System.out.println(ex.getMessage());
		        }
			}else if(selection == 2)
			{
				String sender = getCho_grp_senders_bulk().getString(getCho_grp_senders_bulk().getSelectedIndex());
				String recipients = "";
				Recipient recip;
				int no_recipients = getVec_selected_contact().size();
				if(no_recipients == 1)
				{
					recip = (Recipient)getVec_selected_contact().elementAt(0);
					recipients = recip.getNumber();
				}else if(no_recipients > 1)
				{
					for(int i=0;i<(no_recipients-1);i++)
					{
						recip = (Recipient)getVec_selected_contact().elementAt(i);
						recipients = recipients + recip.getNumber() + ",";
					}
					recip = (Recipient)getVec_selected_contact().elementAt(no_recipients - 1);
					recipients = recipients + recip.getNumber();
				}
				Recipient recip1;
				int no_rec_group = getVec_group_selected().size();
				if(no_recipients > 0 && no_rec_group > 0)
				{
					for(int i=0;i<(no_rec_group-1);i++)
					{
						recip1 = (Recipient)getVec_group_selected().elementAt(i);	
						recipients = recipients + "," + recip1.getNumber();
					}
					recip1 = (Recipient)getVec_group_selected().elementAt(no_rec_group-1);	
					recipients = recipients + "," + recip1.getNumber();
				}else if(no_rec_group > 0)
				{
					for(int i=0;i<(no_rec_group-1);i++)
					{
						recip1 = (Recipient)getVec_group_selected().elementAt(i);	
						recipients = recipients + recip1.getNumber() + ",";
					}
					recip1 = (Recipient)getVec_group_selected().elementAt(no_rec_group-1);	
					recipients = recipients + recip1.getNumber();
				}
				String message = getTxtfild_message_compose_bulk().getString();
				Url_Connection url_conn = new Url_Connection();
				try 
		        {
		            output_str = (url_conn.send_msg(user, pass, sender, recipients, message)).trim();
		            /*
		             * 1 - success; 0 - Failed
		             */
		            if(output_str != null)
		            {
		            	if(output_str.charAt(0) == '1')
		            	{
		            		String temp;
		            		while(output_str.length() > 0)
		            		{
		            			temp = output_str.substring(0,output_str.indexOf("<br>"));
		            			Sent_Msg msg = new Sent_Msg();
		            			msg.setRecipient(temp.substring(2,temp.indexOf("||")));
		            			msg.setRef_id(temp.substring(temp.indexOf("||")+2, temp.indexOf("|OK")));
		            			msg.setMessage(message);
		            			msg.setSender(sender);
		            			msg.setDate((Calendar.getInstance().getTime()).toString());
		            			byte[] msg_byte_arr = msg.toString().getBytes();
		        				int id = rs_history.addRecord(msg_byte_arr, 0, msg_byte_arr.length);
		        				msg.setMsg_id(id);
		        				msg_byte_arr = msg.toString().getBytes();
		        				rs_history.setRecord(id, msg_byte_arr, 0, msg_byte_arr.length);
		            			output_str = output_str.substring((output_str.indexOf("<br>"))+4);
		            		}
		            		result = "Message Sent successfully";
		            		getTxtfild_message_compose_bulk().setString("");
		            		getTxtfild_phn_no_bulk().setString("");
		            		int size = getCho_grp_contact_add_book_bulk().size();
		            		getCho_grp_contact_add_book_bulk().setSelectedFlags(new boolean[size]);
		            		int gr_size = getCho_grp_groups().size();
		            		getCho_grp_groups().setSelectedFlags(new boolean[gr_size]);
		            	}else if(output_str.charAt(0) == '0')
		            	{
		            		result = output_str.substring(output_str.indexOf("I"));
		            	}
		            }
		        }catch (IOException ex)
		        {
		        	System.out.println(ex.getMessage());
		        }
			}else if(selection == 3)
			{
				String recipient = getFrm_vir_msg_reply().getTitle();
				String message = getTxtfild_message_vir_msg_reply().getString();
				String sender = getCho_grp_senders_vir_msg_reply().getString(getCho_grp_senders_vir_msg_reply().getSelectedIndex());
				Url_Connection url_conn = new Url_Connection();
				try 
		        {
		            output_str = (url_conn.send_msg(user, pass, sender, recipient, message)).trim();
		            /*
		             *  1 - success; 0 - Failed
		             */
		            if(output_str != null)
		            {
		            	if(output_str.charAt(0) == '1')
		            	{
		            		Sent_Msg msg = new Sent_Msg();
		            		msg.setRef_id(output_str.substring(output_str.indexOf("||")+2, output_str.indexOf("|OK<br>")));
		            		msg.setRecipient(recipient);
		            		msg.setMessage(message);
		            		msg.setSender(sender);
		            		msg.setDate((Calendar.getInstance().getTime()).toString());
		            		byte[] msg_byte_arr = msg.toString().getBytes();
		        			int id = rs_history.addRecord(msg_byte_arr, 0, msg_byte_arr.length);
		        			msg.setMsg_id(id);
		        			msg_byte_arr = msg.toString().getBytes();
		        			rs_history.setRecord(id, msg_byte_arr, 0, msg_byte_arr.length);
		            		result = "Message Sent successfully";
		            		getTxtfild_message_vir_msg_reply().setString("");
		            	}else if(output_str.charAt(0) == '0')
		            	{
		            		result = output_str.substring(output_str.indexOf("I"));
		            	}
		            }
		        }catch (IOException ex)
		        {
		        	System.out.println(ex.getMessage());
		        }
			}
		 }catch(Exception ex)
		 {
			System.out.println(ex.getMessage());
		 }
		 return result;
	}		
	
	/**
	 * Loads Phone Address Book groups
	 */
	private void load_groups()
	{
		try 
		{
			ContactList clist = null;
			clist = ((ContactList)getPIM().openPIMList(PIM.CONTACT_LIST, PIM.READ_ONLY));
			Vector<Recipient> vec_nums;
			getVec_groups().removeAllElements();
			String gr_name;
			Contact c;
			String temp[] = clist.getCategories();
			Group group;
			for(int j=0;j<temp.length;j++)
			{
				gr_name = temp[j];
				group = new Group();
				group.setId(j);
				group.setName(gr_name);
				vec_nums = new Vector<Recipient>();
				Enumeration gr = clist.itemsByCategory(gr_name);
				while(gr.hasMoreElements())
				{
					c = (Contact)gr.nextElement();
					
					int phoneNumbers = c.countValues(Contact.TEL);
					
					// getting names and phone numbers for devices that support javax.microedition.pim.Contact.FORMATTED_NAME
					if(clist.isSupportedField(Contact.FORMATTED_NAME) && phoneNumbers > 0)
					{
						Recipient recipient;
						for(int i=0;i<phoneNumbers;i++)
						{
							String name = c.getString(Contact.FORMATTED_NAME,0);
							String phone_no = c.getString(Contact.TEL, i);
							recipient = new Recipient();
							recipient.setName(name);
							recipient.setNumber(phone_no);
							vec_nums.addElement(recipient);
						}
						
					// getting phone numbers for device that do not support javax.microedition.pim.Contact.FORMATTED_NAME
					}else if(clist.isSupportedField(Contact.NAME) && phoneNumbers > 0)
					{
						Recipient recipient;
						for(int i=0;i<phoneNumbers;i++)
						{
							String name = "";
							String phone_no = c.getString(Contact.TEL, i);
							if(c.getStringArray(Contact.NAME, 0) != null)
							{
							   String pie[] = c.getStringArray(Contact.NAME, 0);
							   if(pie[1] != null && pie[0] != null)
								name = pie[1] + " " + pie[0];
							   else if (pie[0] == null)
								name = pie[1];
							   else if (pie[1] == null)
								name = pie[0];
							}
							recipient = new Recipient();
							recipient.setName(name);
							recipient.setNumber(phone_no);
							vec_nums.addElement(recipient);
						}
					}
				}
				group.setNumbers(vec_nums);
				getVec_groups().addElement(group);
				gr = null;
			}
			clist = null;
		} catch (PIMException ex) 
		{
			ex.printStackTrace();
		} 
	}
		
	/**
	 * Loads all sent SMS history from history record store
	 */
	private void load_history()
	{
		getVec_history().removeAllElements();
		try
		{
			RecordEnumeration rec_enu = rs_history.enumerateRecords (null, null, false);
			while (rec_enu.hasNextElement ())
			{
				byte[] byte_arr = rec_enu.nextRecord();
				String element_str = new String(byte_arr);
				Sent_Msg msg = Sent_Msg.get_msg(element_str);
				getVec_history().addElement(msg);
			}
		}catch (InvalidRecordIDException ex)
		{
			ex.printStackTrace();
		}catch (RecordStoreNotOpenException ex) 
		{
			ex.printStackTrace();
		}catch (RecordStoreException ex) 
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Loads all sent SMS history to list in Sent SMS tab
	 */
	private void fill_history_tab()
	{
		load_history();
		getList_sent_msg().deleteAll();
		int size = getVec_history().size();
		if(size > 0)
		{
			for(int i=0;i<size;i++)
			{
				Sent_Msg msg = (Sent_Msg)getVec_history().elementAt(i);
				String msg_body = msg.getMessage();
				if(msg_body.length() > 12)
				{
					msg_body = msg.getMessage().substring(0,12);
				}
				getList_sent_msg().append(msg.getRecipient() + " \n" + msg_body, null);
			}
		}else
		{
			getList_sent_msg().append("(no messages)", null);
		}
	}
	
	/**
	 * Sets the selected sent SMS details to form in view sent message option
	 * @param index of the selected elemnt in the list of sent messages
	 */
	private void view_sent_msg(int index)
	{
		Sent_Msg msg = (Sent_Msg)getVec_history().elementAt(index);
		getFrm_view_sent_msg().setTitle(msg.getRecipient());
		getTxtfild_message_view_sent_msg().setString(msg.getMessage());
		getTxtfild_sender_view_sent_msg().setString(msg.getSender());
		getTxtfild_date_view_sent_msg().setString(msg.getDate());
		switchDisplayable(null, getFrm_view_sent_msg());
	}
	
	/**
	 * Deletes selected sent SMS
	 * @return if the sent SMS was deleted
	 */
	private boolean delete_sent_msg()
	{
		boolean result = false;
		String __selectedString = getList_sent_msg().getString(getList_sent_msg().getSelectedIndex());
		if(__selectedString != null && !__selectedString.equals("(no messages)"))
		{
			int index = getList_sent_msg().getSelectedIndex();
			Sent_Msg msg = (Sent_Msg)getVec_history().elementAt(index);
			try
			{
				rs_history.deleteRecord(msg.getMsg_id());
			}catch(RecordStoreNotOpenException ex)
			{
				ex.printStackTrace();
			}catch(InvalidRecordIDException ex)
			{
				ex.printStackTrace();
			}catch(RecordStoreException ex)
			{
				ex.printStackTrace();
			}
			getVec_history().removeElementAt(index);
			getList_sent_msg().delete(index);
			if(getList_sent_msg().size() == 0)
			{
				getList_sent_msg().append("(no messages)", null);
			}
			result = true;
		}
		return result;
	}
	
	/**
	 * Checks the status of the seleced message
	 * @return the status information of the message
	 */
	private String check_msg_status()
	{
		String output = "";
		String __selectedString = getList_sent_msg().getString(getList_sent_msg().getSelectedIndex());
		if(__selectedString != null && !__selectedString.equals("(no messages)"))
		{
			int index = getList_sent_msg().getSelectedIndex();
			Sent_Msg msg = (Sent_Msg)getVec_history().elementAt(index);
			try
			{
				output = (((new Url_Connection()).check_status(user, pass, msg.getRef_id())).trim());
				if(output.charAt(0) == '1')
		    	{
		    		String arr[] = new String[10];
		    		int j=0;
		    		String temp = "";
		    		for(int i=0; i<output.length();i++)
		    		{
		    			if(output.charAt(i) == '|')
		    			{
		    				arr[j++] = temp;
		    				temp = "";
		    			}else
		    			{
		    				temp = temp.concat(String.valueOf(output.charAt(i)));
		    			}
		    		}
		    		output = "Sent Time = " + arr[5] + "\n Status = " + arr[6] + "\n Cost = " + arr[7];
		    	}else if(output.charAt(0) == '0')
		    	{
		    		output = output.substring(output.indexOf('I'));
		    	}else if(output.charAt(0) == '2')
		    	{
		    		output = output.substring(output.indexOf('N'));
		    	}
			}catch(IOException ex)
			{
				ex.printStackTrace();
			}
		}
		return output;
	}	
}
