package com.garberia.blt.bp.export;

import android.content.Context;
import android.widget.Toast;

import b.c.a_2;
import b.c.b_2;
import b.c.c;
import b.c.e;
import b.e.a.dq;
import b.e.g;
import b.e.m;
import b.e.n;
import b.e.s;
import b.e.u;
import b.w;
import b.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 导出工具类，把血压记录和统计数据写入表格文件
 */
public final class ExcelExporter {
   /** 标题字体 */
   public static n titleFont;
   /** 标题格式 */
   public static m titleFormat;
   /** 表头字体 */
   public static n headerFont;
   /** 表头格式 */
   public static m headerFormat;
   /** 普通文本字体 */
   public static n normalFont;
   /** 普通文本格式 */
   public static m normalFormat;
   /** 高值数据字体 */
   public static n highFont;
   /** 低值数据字体 */
   public static n lowFont;
   /** 高值数据格式 */
   public static m highFormat;
   /** 低值数据格式 */
   public static m lowFormat;

   /**
    * 创建表格文件并写入表头
    * @param excelPath 文件路径
    * @param values 表头内容
    */
   public static void writeSheet(final String excelPath, final String[] values) {
      // Formats are rebuilt on every call and kept in static fields. exportRecords reads
      // highFormat, lowFormat, normalFormat and headerFormat, so this method must run first in the
      // same process.
      try {
         // 初始化标题字体和格式
         titleFont = new n(n.b_5, 14, n.g);
         titleFont.a(e.i);
         titleFormat = new m(titleFont);
         titleFormat.b(a_2.c);
         titleFormat.a(b_2.b, c.b);
         titleFormat.a(e.N);

         // 初始化表头字体和格式
         headerFont = new n(n.b_5, 10, n.g);
         headerFormat = new m(headerFont);
         headerFormat.b(a_2.c);
         headerFormat.a(b_2.b, c.b);
         headerFormat.a(e.s);

         // 初始化普通文本格式
         normalFont = new n(n.b_5, (byte) 0);
         normalFormat = new m(normalFont);
         normalFormat.a(b_2.b, c.b);

         // 初始化高值字体和格式
         highFont = new n(n.b_5, (byte) 0);
         highFont.a(e.g);
         highFormat = new m(highFont);
         highFormat.a(b_2.b, c.b);

         // 初始化低值字体和格式
         lowFont = new n(n.b_5, (byte) 0);
         lowFont.a(e.S);
         lowFormat = new m(lowFont);
         lowFormat.a(b_2.b, c.b);

      } catch (u ex) {
         // 初始化字体/格式异常
         ex.printStackTrace();
      }

      dq workbook = null;

      try {
         // 创建文件
         File file = new File(excelPath);
         // An existing file is kept, but opening the FileOutputStream truncates it, so earlier
         // content is replaced.
         if (!file.exists()) {
            file.createNewFile();
         }

         x workbookSettings = new x();
         FileOutputStream fos = new FileOutputStream(file);
         workbook = new dq(fos, workbookSettings);
         // 创建名为"DataSheet"的工作表
         s sheet = workbook.c("DataSheet");

         // 在第一行写入表头
         for (int col = 0; col < values.length; col++) {
            // The header takes row 0, one column per entry of values. exportRecords writes its
            // records from row 1 down.
            sheet.a(new g(col, 0, values[col], headerFormat));
         }
         // 写入工作簿
         workbook.b();

      } catch (Exception ex) {
         // 写入过程异常
         ex.printStackTrace();
      } finally {
         // 确保关闭工作簿，释放资源
         if (workbook != null) {
            try {
               workbook.a();
            } catch (Exception ex) {
               ex.printStackTrace();
            }
         }
      }
   }

   /**
    * 导出血压记录到表格文件
    * @param recordData 记录数据
    * @param statisticsData 统计数据
    * @param excelPath 文件路径
    * @param context Android上下文
    */
   @SuppressWarnings("UnusedAssignment")
   public static void exportRecords(List recordData, List statisticsData, String excelPath, Context context) {
      // A null or empty recordData does nothing: no file is read or written and no toast is shown.
      if (recordData != null && recordData.size() > 0) {
         InputStream inputStream = null;
         dq workbook = null;
         try {
            x settings = new x();
            settings.a("UTF-8");
            // The file at excelPath is read back first, so writeSheet must have created it. A
            // missing file throws and the exception is only printed.
            inputStream = new FileInputStream(new File(excelPath));
            w source = w.a(inputStream, new x());
            File file = new File(excelPath);
            x st = new x();
            // Output goes to the same path that was just opened for reading.
            FileOutputStream outputStream = new FileOutputStream(file);
            workbook = new dq(outputStream, source, st);
            s sheet = workbook.a(0);

            g cell;
            // 写入血压记录数据，标记偏高和偏低的值
            for (int row = 0; row < recordData.size(); row++) {
               // Each row must be an ArrayList of Strings. Any other element type throws and
               // abandons the export without a toast.
               ArrayList list = (ArrayList) recordData.get(row);
               for (int col = 0; col < list.size(); col++) {
                  // 第3列：≥140 偏高，<90 偏低
                  if (col == 2) {
                     if (Float.valueOf((String) list.get(col)) >= 140.0f) {
                        cell = new g(col, row + 1, (String) list.get(col), highFormat);
                     } else if (Float.valueOf((String) list.get(col)) < 90.0f) {
                           cell = new g(col, row + 1, (String) list.get(col), lowFormat);
                        } else {
                           cell = new g(col, row + 1, (String) list.get(col), normalFormat);
                        }
                  }
                  // 第4列：≥90 偏高，<50 偏低
                  else if (col == 3) {
                           // In column 3, 90 gets highFormat and 49 gets lowFormat.
                           if (Float.valueOf((String) list.get(col)) >= 90.0f) {
                              cell = new g(col, row + 1, (String) list.get(col), highFormat);
                           } else if (Float.valueOf((String) list.get(col)) < 50.0f) {
                              cell = new g(col, row + 1, (String) list.get(col), lowFormat);
                           } else {
                              cell = new g(col, row + 1, (String) list.get(col), normalFormat);
                           }
                        }
                  // 第5列：≥100 偏高，<60 偏低
                  else if (col == 4) {
                           // In column 4, 100 gets highFormat and 59 gets lowFormat.
                           if (Float.valueOf((String) list.get(col)) >= 100.0f) {
                              cell = new g(col, row + 1, (String) list.get(col), highFormat);
                           } else if (Float.valueOf((String) list.get(col)) < 60.0f) {
                              cell = new g(col, row + 1, (String) list.get(col), lowFormat);
                           } else {
                              cell = new g(col, row + 1, (String) list.get(col), normalFormat);
                           }
                        } else {
                           cell = new g(col, row + 1, (String) list.get(col), normalFormat);
                        }
                  sheet.a(cell);
               }
            }

            // 写入统计数据
            for (int row = 0; row < statisticsData.size(); row++) {
               ArrayList list = (ArrayList) statisticsData.get(row);
               for (int col = 0; col < list.size(); col++) {
                  if (row == 0 || row == 1) {
                     // Statistics start three blank rows below the last record. With 10 records on
                     // rows 1 to 10, the first statistics row lands on row 14. The first two
                     // statistics rows use headerFormat.
                     cell = new g(col, recordData.size() + row + 4, (String) list.get(col), headerFormat);
                  } else {
                     cell = new g(col, recordData.size() + row + 4, (String) list.get(col), normalFormat);
                  }
                  sheet.a(cell);
               }
            }

            // 保存文件
            workbook.b();
            // Toast.makeText needs a thread with a Looper. Elsewhere it throws, and the catch only
            // prints the exception.
            Toast.makeText(context, "Export Flie Success", Toast.LENGTH_SHORT).show();

         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            // The workbook is closed before the input stream it was read from.
            if (workbook != null) {
               try {
                  workbook.a();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            if (inputStream != null) {
               try {
                  inputStream.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }
         }

      }
   }
}
