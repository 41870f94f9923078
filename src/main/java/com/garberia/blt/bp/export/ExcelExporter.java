/*
 * Writes blood-pressure exports as .xls files with the jxl library in two steps that must run in
 * order. writeSheet builds the cell formats, which it keeps in static fields, and creates a file
 * whose first sheet holds one header row. exportRecords then reads that file back, copies it into
 * a writable workbook, adds record rows under the header and statistics rows below a gap, and
 * writes it over the same path. The record cells depend on the formats writeSheet created. Both
 * methods print their exceptions instead of throwing them.
 */
package com.garberia.blt.bp.export;

import android.content.Context;
import android.widget.Toast;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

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
   public static WritableFont titleFont;
   /** 标题格式 */
   public static WritableCellFormat titleFormat;
   /** 表头字体 */
   public static WritableFont headerFont;
   /** 表头格式 */
   public static WritableCellFormat headerFormat;
   /** 普通文本字体 */
   public static WritableFont normalFont;
   /** 普通文本格式 */
   public static WritableCellFormat normalFormat;
   /** 高值数据字体 */
   public static WritableFont highFont;
   /** 低值数据字体 */
   public static WritableFont lowFont;
   /** 高值数据格式 */
   public static WritableCellFormat highFormat;
   /** 低值数据格式 */
   public static WritableCellFormat lowFormat;

   /**
    * 创建表格文件并写入表头
    * @param excelPath 文件路径
    * @param values 表头内容
    */
   public static void writeSheet(final String excelPath, final String[] values) {
      // The formats are rebuilt on every call and replace the static fields. A format error is
      // only printed, and execution continues to file creation.
      try {
         // 初始化标题字体和格式
         titleFont = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
         titleFont.setColour(Colour.BLUE);
         titleFormat = new WritableCellFormat(titleFont);
         titleFormat.setAlignment(Alignment.CENTRE);
         titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
         titleFormat.setBackground(Colour.VERY_LIGHT_YELLOW);

         // 初始化表头字体和格式
         headerFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
         headerFormat = new WritableCellFormat(headerFont);
         headerFormat.setAlignment(Alignment.CENTRE);
         headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
         headerFormat.setBackground(Colour.GREY_25_PERCENT);

         // 初始化普通文本格式
         normalFont = new WritableFont(WritableFont.ARIAL);
         normalFormat = new WritableCellFormat(normalFont);
         normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

         // 初始化高值字体和格式
         highFont = new WritableFont(WritableFont.ARIAL);
         highFont.setColour(Colour.RED);
         highFormat = new WritableCellFormat(highFont);
         highFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

         // 初始化低值字体和格式
         lowFont = new WritableFont(WritableFont.ARIAL);
         lowFont.setColour(Colour.LIGHT_BLUE);
         lowFormat = new WritableCellFormat(lowFont);
         lowFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

      } catch (WriteException ex) {
         // 初始化字体/格式异常
         ex.printStackTrace();
      }

      // The workbook stays null until creation succeeds, so finally closes only a workbook that
      // was actually opened.
      WritableWorkbook workbook = null;

      try {
         // 创建文件
         File file = new File(excelPath);
         // createNewFile runs only when the file is absent. An existing file is still replaced,
         // because FileOutputStream truncates it.
         if (!file.exists()) {
            file.createNewFile();
         }

         WorkbookSettings workbookSettings = new WorkbookSettings();
         FileOutputStream fos = new FileOutputStream(file);
         workbook = Workbook.createWorkbook(fos, workbookSettings);
         // 创建名为"DataSheet"的工作表
         WritableSheet sheet = workbook.createSheet("DataSheet", 0);

         // 在第一行写入表头
         for (int col = 0; col < values.length; col++) {
            // Row 0 holds one header cell per value, which is why exportRecords starts records at
            // row 1. An empty array leaves a sheet with no cells.
            sheet.addCell(new Label(col, 0, values[col], headerFormat));
         }
         // 写入工作簿
         workbook.write();

      } catch (Exception ex) {
         // 写入过程异常
         ex.printStackTrace();
      } finally {
         // 确保关闭工作簿，释放资源
         if (workbook != null) {
            try {
               workbook.close();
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
      // With null or empty recordData nothing is written and no toast is shown.
      if (recordData != null && recordData.size() > 0) {
         InputStream inputStream = null;
         WritableWorkbook workbook = null;
         try {
            WorkbookSettings settings = new WorkbookSettings();
            settings.setEncoding("UTF-8");
            // The existing workbook is read before the FileOutputStream below is opened. That
            // stream truncates the same file, so the reverse order would lose the header.
            inputStream = new FileInputStream(new File(excelPath));
            Workbook source = Workbook.getWorkbook(inputStream, new WorkbookSettings());
            File file = new File(excelPath);
            WorkbookSettings st = new WorkbookSettings();
            FileOutputStream outputStream = new FileOutputStream(file);
            // The three-argument createWorkbook copies the source workbook's sheets, so the header
            // written by writeSheet carries over.
            workbook = Workbook.createWorkbook(outputStream, source, st);
            WritableSheet sheet = workbook.getSheet(0);

            Label cell;
            // 写入血压记录数据，标记偏高和偏低的值
            for (int row = 0; row < recordData.size(); row++) {
               ArrayList list = (ArrayList) recordData.get(row);
               for (int col = 0; col < list.size(); col++) {
                  // 第3列：≥140 偏高，<90 偏低
                  if (col == 2) {
                     // Column 2 example: "140" and "145" use highFormat, "85" uses lowFormat and
                     // "120" uses normalFormat.
                     if (Float.valueOf((String) list.get(col)) >= 140.0f) {
                        cell = new Label(col, row + 1, (String) list.get(col), highFormat);
                     } else if (Float.valueOf((String) list.get(col)) < 90.0f) {
                           cell = new Label(col, row + 1, (String) list.get(col), lowFormat);
                        } else {
                           cell = new Label(col, row + 1, (String) list.get(col), normalFormat);
                        }
                  }
                  // 第4列：≥90 偏高，<50 偏低
                  else if (col == 3) {
                           // Column 3 example: "90" is high, "49.5" is low and "70" is normal.
                           if (Float.valueOf((String) list.get(col)) >= 90.0f) {
                              cell = new Label(col, row + 1, (String) list.get(col), highFormat);
                           } else if (Float.valueOf((String) list.get(col)) < 50.0f) {
                              cell = new Label(col, row + 1, (String) list.get(col), lowFormat);
                           } else {
                              cell = new Label(col, row + 1, (String) list.get(col), normalFormat);
                           }
                        }
                  // 第5列：≥100 偏高，<60 偏低
                  else if (col == 4) {
                           // Column 4 example: "100" is high, "59" is low and "80" is normal.
                           if (Float.valueOf((String) list.get(col)) >= 100.0f) {
                              cell = new Label(col, row + 1, (String) list.get(col), highFormat);
                           } else if (Float.valueOf((String) list.get(col)) < 60.0f) {
                              cell = new Label(col, row + 1, (String) list.get(col), lowFormat);
                           } else {
                              cell = new Label(col, row + 1, (String) list.get(col), normalFormat);
                           }
                        } else {
                           // Columns other than 2, 3 and 4 are never colour-coded.
                           cell = new Label(col, row + 1, (String) list.get(col), normalFormat);
                        }
                  sheet.addCell(cell);
               }
            }

            // 写入统计数据
            for (int row = 0; row < statisticsData.size(); row++) {
               ArrayList list = (ArrayList) statisticsData.get(row);
               for (int col = 0; col < list.size(); col++) {
                  if (row == 0 || row == 1) {
                     // The offset recordData.size() + row + 4 leaves a gap. With 10 records in
                     // rows 1 to 10, rows 11 to 13 stay blank and statistics start at row 14. The
                     // first two statistics rows use the header format.
                     cell = new Label(col, recordData.size() + row + 4, (String) list.get(col), headerFormat);
                  } else {
                     cell = new Label(col, recordData.size() + row + 4, (String) list.get(col), normalFormat);
                  }
                  sheet.addCell(cell);
               }
            }

            // 保存文件
            workbook.write();
            // The toast appears only when every cell was added and the write finished without an
            // exception.
            Toast.makeText(context, "Export Flie Success", Toast.LENGTH_SHORT).show();

         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            // The workbook is closed before the input stream, and each close has its own catch, so
            // one failing close does not stop the other.
            if (workbook != null) {
               try {
                  workbook.close();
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
