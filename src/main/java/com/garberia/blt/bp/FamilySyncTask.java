/*
 * Fetches the current member's family list from the web service, saves it to the local database
 * and reports the outcome through activity.handler. The request method "GetFamiliesByMemberId" is
 * sent the client key and member id from activity.config. Each element of the response's
 * "families" array becomes one Family, and the full list then replaces the stored rows and the
 * copy held in activity.config. Message 20 means success. A null reply, a non-zero err_code and
 * any exception all send message 21.
 */
package com.garberia.blt.bp;

import android.util.Log;

import com.garberia.util.date.DateUtils;
import com.garberia.util.dao.FamilyDao;
import com.garberia.util.entity.Family;
import com.garberia.util.message.MessageSender;
import com.garberia.util.network.SoapClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 从服务器获取家庭成员并保存到本地数据库
 */
final class FamilySyncTask implements Runnable {
   /**
    * Supplies three things: config for the request keys and the stored family list, context for
    * the DAO and handler for the result message.
    */
   final MainActivity activity;

   FamilySyncTask(final MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      // A missing key or wrong type in any array element throws JSONException into the catch, so
      // one bad element fails the whole sync with message 21.
      try {
         // 准备请求参数
         HashMap params = new HashMap();
         params.put("clientKey", activity.config.getClientKey());
         params.put("memberId", activity.config.getMemberId());

         // 调用网络接口查询家庭成员
         String result = SoapClient.callWebService("GetFamiliesByMemberId", params);

         if (result != null) {
            // 解析响应数据
            List families = new ArrayList();
            JSONObject json = new JSONObject(result);
            // When err_code is absent, getInt throws, which also ends in message 21.
            int errCode = json.getInt("err_code");

            if (errCode == 0) {
               // 同步成功，解析家庭成员列表
               JSONObject data = json.getJSONObject("data");
               JSONArray familyArray = data.getJSONArray("families");

               // An empty array still reaches deleteAll and saveAll, so the local list is emptied
               // and success (20) is reported.
               for (int i = 0; i < familyArray.length(); i++) {
                  Family family = new Family();
                  JSONObject ticketJson = familyArray.getJSONObject(i);

                  // 提取家庭成员字段
                  family.setAvatar(ticketJson.getString("avatar"));
                  family.setName(ticketJson.getString("name"));
                  family.setFamilyId(ticketJson.getInt("id"));
                  // The member id comes from config, not from the response, so every row is tied
                  // to the member who made the request.
                  family.setMemberId(activity.config.getMemberId());
                  family.setGender(ticketJson.getInt("gender"));
                  family.setBirthday(ticketJson.getString("birthday"));
                  family.setWeight((float) ticketJson.getDouble("weight"));
                  family.setHeight(ticketJson.getInt("height"));
                  // Both timestamps record the local sync time; server-side dates are not kept.
                  family.setCreatedDate(DateUtils.getCurrentTime());
                  family.setUpdatedDate(DateUtils.getCurrentTime());

                  // 处理头像文件（如果存在）
                  if (!"".equals(ticketJson.getString("avatar"))) {
                     activity.config.getMemberId();
                     // Avatar downloads are started during parsing, so they can run even if a
                     // later element makes the sync fail.
                     MainActivity.downloadAvatar(ticketJson.getString("avatar"));
                  }

                  families.add(family);
               }

               // 更新数据库
               new FamilyDao(activity.context);
               // Rows are only deleted after every element has parsed, so a parse failure leaves
               // the stored family list untouched; the result is a full replacement, not a merge.
               FamilyDao.deleteAll();
               FamilyDao.saveAll(families);
               // setFamily runs before changeFamily, so the change step sees the new list.
               activity.config.setFamily(families);
               activity.config.changeFamily();

               Log.e("MUK", "同步成功。。家庭成员。。。。。。。");

               // 发送成功消息
               MessageSender.send(20, activity.handler, null);
            } else {
               // err_code != 0，发送错误消息
               MessageSender.send(21, activity.handler, null);
            }
         } else {
            // result == null
            MessageSender.send(21, activity.handler, null);
         }
      } catch (Exception ex) {
         // 异常处理
         MessageSender.send(21, activity.handler, null);
      }
   }
}
