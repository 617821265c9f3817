/*
 * Answers the help subcommand of logs list with a fixed usage page instead of a service call.
 * validate asserts that the parsed words are logs, list and help and that no mandatory arguments
 * were given, then passes everything to the inherited validateCommon tagged with CLIResource.logs.
 * execute returns the text built by examplesAndHelp. That text changes only through the stack,
 * whose website base URL is spliced into the documentation links, and through the shared
 * CLIConstants help strings. The class holds no fields, so every call rebuilds the string from
 * scratch and calls share no state.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIConstants;
import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

/**
 * Command object for the logs list help page. It plugs into the command hierarchy through the
 * overridden examplesAndHelp, validate and execute hooks of AbstractCliCommand. It never reads or
 * writes shared state, so one instance can serve any number of calls. Changing the help text
 * touches only examplesAndHelp, and execute picks up the change automatically because it delegates
 * there. Changing which words route here means keeping the three assertions in validate in step
 * with whatever dispatcher selects this class, because those assertions reject any other resource,
 * command or subcommand.
 */
public class HelpLogsListCommand extends AbstractCliCommand {

  /**
   * Builds the whole logs list help page as one string. The only input that changes the output is
   * stack, which is passed to StackUtil.getWebsiteBaseUrl three times to form the documentation
   * links. The option descriptions come from CLIConstants, so editing those constants changes this
   * page and every other page that uses them. The method has no side effects and allocates a fresh
   * string on each call, which makes repeated calls from execute harmless.
   */
  @Override
  public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
      // Sections are concatenated in a fixed order, and readers depend on it: title box,
      // description, syntax line, then input parameters, where each CLIConstants option text is
      // followed by its own example line. After that come an output JSON skeleton, a sample tasks
      // array, a sample taskLogs array, the shared RESPONSE_ITEM_NEXT text, a full captured
      // response, five numbered examples and the docs links. The text says each task's logs list
      // holds one token per run, oldest first: index 0 is the initial run and index 1 the first
      // rerun. For a stack whose base URL is B, the links read B/docs#tasks twice and B/docs#logs
      // once. Several example lines end without a newline, so the next CLIConstants text follows
      // them directly and any separation depends on that constant's own leading characters.
      return "\n\n" +
              "+-----------+\n" +
              "| logs list |\n" +
              "+-----------+\n" + 
              " The logs list command lists the logs files (logTokens) for the tasks. This command is the same"
              + " as tasks list so you'll see an additional tasks structure in the results which lists the tasks."
              + " This is because we want to support task pagination and log pagination together - so a task returned"
              + " also has a logToken returned and vice versa. You may ignore the tasks structure.\n\n"

              + " Here is a quick command syntax and examples:\n\n"
              + " $ > letsdata logs list --datasetName 'datasetName' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --limit 'integer_limit' --next 'next_token']\n\n"
              + " Example: $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022\n\n"
              + " Input Parameters:\n"
              + " ----------------"

              + CLIConstants.OPTION_HELP_DATASET_NAME + "\n"

              + "   For example, $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022"

              + CLIConstants.OPTION_HELP_TASK_STATUS + "\n"
              + "   For example, $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022 --taskStatus COMPLETED"

              + CLIConstants.OPTION_HELP_TASK_IDs + "\n"
              + "   For example, $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022 --taskIds 01c06add9fb696bf5f69976661cedd57,001c1efa514d2d47ef895c6c717eb06d"

              + CLIConstants.OPTION_HELP_USER_ID + "\n"
              + "   For example, $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022 --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad"

              + CLIConstants.OPTION_HELP_LIMIT + "\n"
              + "   For example, $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022 --limit 100"

              + CLIConstants.OPTION_HELP_NEXT + "\n"
              + "   For example, $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022 --next dlYPOlyw90m1tNkefMuVdlItAnmpTT1FyhyGw%2B4MpoRCd%2F2eL3WaI2IHe3%2FbLYH%2F%2FgAYXtGXI01BZ5d5NwdWcVf7o5HGGpbvKibkd0zDfUUiJjI%2FaJQaSb2tM5mwflwszzdHuyNolNNtXwij1TjyGqLny2p0O5PquoYig8iq8YI%3D\n\n"

              + " Output Parameters:\n"
              + " -----------------\n"
              + " The output is a JSON map that has the following sections:\n"
              + "	    {\n"
              + "	        \"tasks\": [\n"
              + "		      {\n"
              + "		        ...\n"
              + "		      },\n"
              + "		      {\n"
              + "		        ...\n"
              + "		      },\n"
              + "		      ...\n"
              + "	        ],\n"
              + "	        \"taskLogs\": [\n"
              + "		      {\n"
              + "		        ...\n"
              + "		      },\n"
              + "		      {\n"
              + "		        ...\n"
              + "		      },\n"
              + "		      ...\n"
              + "	        ],\n"
              + "	        \"next\": \"String\"\n"
              + "	    }\n\n"

              + " * tasks: This is the list of task json documents that are returned by the list command."
              + " These have details about the tasks reader definition, the task's computeDefinition, taskCheckpoint, taskExecutionLogs,"
              + " taskProgress, taskStatus. Here is an example task json:\n"
              + " \"tasks\": [\n\n"
              + "    {\n"
              + "            \"computeDefinition\": {\n"
              + "                \"workerProcessId\": \"null|a1bcc01a-8096-454d-8ee6-fc474fd836d8\"\n"
              + "            },\n"
              + "            \"createDatetime\": 1670016826734,\n"
              + "            \"dataset\": \"IndexWebCrawlDataDec2022\",\n"
              + "            \"datasetId\": \"68d2ab6251a55b1264d90cb68f64be2a\",\n"
              + "            \"readerDefinition\": {\n"
              + "                \"fileTypeFileNameMap\": {\n"
              + "                    \"WARC\": \"crawl-data/CC-MAIN-2022-27/segments/1656103360935.27/warc/CC-MAIN-20220628081102-20220628111102-00329.warc.gz\",\n"
              + "                    \"WAT\": \"crawl-data/CC-MAIN-2022-27/segments/1656103360935.27/wat/CC-MAIN-20220628081102-20220628111102-00329.warc.wat.gz\",\n"
              + "                    \"WET\": \"crawl-data/CC-MAIN-2022-27/segments/1656103360935.27/wet/CC-MAIN-20220628081102-20220628111102-00329.warc.wet.gz\"\n"
              + "                },\n"
              + "                \"manifestId\": \"WARC:crawl-data/CC-MAIN-2022-27/segments/1656103360935.27/warc/CC-MAIN-20220628081102-20220628111102-00329.warc.gz|WAT:crawl-data/CC-MAIN-2022-27/segments/1656103360935.27/wat/CC-MAIN-20220628081102-20220628111102-00329.warc.wat.gz|WET:crawl-data/CC-MAIN-2022-27/segments/1656103360935.27/wet/CC-MAIN-20220628081102-20220628111102-00329.warc.wet.gz\",\n"
              + "                \"readerType\": \"MULTIPLEFILESTATEMACHINEREADER\"\n"
              + "            },\n"
              + "            \"taskCheckpoint\": {\n"
              + "                \"checkpointDatetime\": 1670061847755,\n"
              + "                \"checkpointId\": \"https://zzgames.ru/rad/\",\n"
              + "                \"checkpointProcessId\": \"null|a1bcc01a-8096-454d-8ee6-fc474fd836d8\",\n"
              + "                \"lastProcessedRecordType\": {\n"
              + "                    \"WARC\": \"metadata,WARC_METADATA_PAYLOAD\",\n"
              + "                    \"WAT\": \"metadata,WAT_METADATA_WARC_METADATA_PAYLOAD\",\n"
              + "                    \"WET\": \"conversion,WET_CONVERSION_PAYLOAD\"\n"
              + "                },\n"
              + "                \"offsetBytes\": {\n"
              + "                    \"WARC\": 5278456879,\n"
              + "                    \"WAT\": 1281920960,\n"
              + "                    \"WET\": 348895043\n"
              + "                }\n"
              + "            },\n"
              + "            \"taskExecutionLogs\": [\n"
              + "                {\n"
              + "                    \"endDatetime\": 1670061847756,\n"
              + "                    \"startDatetime\": 1670061431074\n"
              + "                }\n"
              + "            ],\n"
              + "            \"taskId\": \"00009b45de184a92dde4b907b216fcde\",\n"
              + "            \"taskProgress\": {\n"
              + "                \"numRecordsErrored\": 86,\n"
              + "                \"numRecordsProcessed\": 38921,\n"
              + "                \"numRecordsSkipped\": 0\n"
              + "            },\n"
              + "            \"taskStatus\": {\n"
              + "                \"taskStatus\": \"COMPLETED\"\n"
              + "            },\n"
              + "            \"taskType\": \"READER\",\n"
              + "            \"tenantId\": \"e7148bad-2415-4a61-9189-7ad14ea5a212\",\n"
              + "            \"updateDatetime\": 1670064667143,\n"
              + "            \"userId\": \"aa072857-ef58-4703-97e1-4c1f455e2c0c\"\n"
              + "        },"
              + "        ...\n"
              + "  ]\n\n"
              + "Details about tasks can be found at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#tasks\n\n"
              + " * taskLogs: This is the list of taskLogs for the same tasks that are returned in the tasks list."
              + " Accessing logs in #Let's Data requires logTokens which are returned in this list (and as next tokens when viewing the logs)."
              + " The logTokens are the Strings in the \"logs\" list. Why is this a list? Tasks can be rerun and each run creates a log file,"
              + " so each run will have a log token in this list. The first logToken is for the initial run, second for the first rerun and so on."
              + " Here is what a taskLogs list looks like:\n"
              + "     \"taskLogs\": [\n"
              + "            {\n"
              + "                \"logs\": [\n"
              + "                    \"AukW%2FOgg4J5lX4uqtWpf7sjCRILrKV4e9tmkBRBAQ6sUfM%2BcNKV65aRxpM%2BFPFxXTyuzz7aM2Q65btk%2B%2B%2Bm%2Fg%2FB%2Ffuk5njnL%2Bpz8ZlebwV3hB7KVNUoYhoWZlRwT4gdDWcQkKODBalDRBYnx%2B%2FsJZIUiCvcQ2x9%2BVuotPgdZ6l8SgJY2%2FDcC7Z4j11lSlzC8q7ot1EFJ8%2FxFGPPPhEYvMglUFIO0VDNQrJBDD7Tp6gVVP7shVTtBTz2BV4pj8eRFmuYOHuF9aSxsWsAJbhCqF%2B6LVvYDzCy2A9foZtcVkQ%2BHbF8iHJrTmzc\n"
              + "    i8TCXfLuL4V8ByjiR7O0%2BSfmZ6cffaXgXp2ZP5O0OWmG34grLDFfYhZvBn5FKEBomWKDPwX5E0xXn3HFw%2FSLdDuNHbZwARJX8588ARkg10YLglirMOvpyrb7XGyRM0maLgt9b27ArNec%2BT8oEr57HWMpaswajDGeZVXbYC08KjTWlkEh7H2E%3D\"\n"
              + "                ],\n"
              + "                \"taskId\": \"000074c042092ef7c31316e70b5570d7\",\n"
              + "                \"taskStatus\": \"COMPLETED\"\n"
              + "            },\n"
              + "            {\n"
              + "                \"logs\": [\n"
              + "                    \"AukW%2FOgg4J5lX4uqtWpf7sjCRILrKV4e9tmkBRBAQ6sUfM%2BcNKV65aRxpM%2BFPFxX67GKDL%2FQzeDkB8hySSOgay5BFm4bR9KExXztceBZBXXutQkbiYGctmLLBG%2F2leOMFSStUav40lbcKG72b%2BE1URGxGnooDZ%2BG7WqjM7sfUkg%2B%2ByYB2nQQvDA%2FxUtbmjKdXc%2Fbhp16XhllcU%2FIWFpAMValZ0LRB%2BixMFOEWZczH4IXq2OPrtlhMpO6h9hSoV18aF8H6%2Be2Fk%2FxJQKHhy5fGmv4pDIAvc%2BuYjg3RikzNBe5JVsh9EHm2D292\n"
              + "    A31x3hW8urPDF7JRRONIWaXnEuXwbnwm%2FXUyF%2BAiFn3VDsJoWR57ObRAx%2Fd0BI%2BkyrFRU3T5EVBuZJORd4CNmcDNJoNeloQANChmmMwGTn2is0I9aDD7z%2F9TN3VzdbISNnvVLysyIVd252fVQOgIg1rQ%2FNOtelG5tfH0u2pPGhXaboQNN0%3D\"\n"
              + "                ],\n"
              + "                \"taskId\": \"00009b45de184a92dde4b907b216fcde\",\n"
              + "                \"taskStatus\": \"COMPLETED\"\n"
              + "            },\n"
              + "            {\n"
              + "                \"logs\": [\n"
              + "                    \"AukW%2FOgg4J5lX4uqtWpf7sjCRILrKV4e9tmkBRBAQ6sUfM%2BcNKV65aRxpM%2BFPFxXFJJbaqv8OE2DD72E4C67RqyXBfNDS896vDzSowyiAKCJBuwo4wao28cdYnOzTUPuphh3DY1xSpBUk6c9Rr4R6C9RzHakJfTKHGLTK%2FJTPFizSu2afBdLzBEfsJmDhf1YScT25ZDO38KgEtGdC%2FbXREseonvxyjz9Stta%2FdaTo96tlDAs9F0F%2B80LK2HR%2Fz612Q0CF%2FkXGehloYxvC5paKEFzPkWRSMrUjWzPwH5NNKfiDXlD6eivmLzuIw4NqqTFugsewWO\n"
              + "    mb%2FPj658KyhqA%2FtOvfkd6BXt5ktTkSh21XRyxk6Ji7DWVNqQt5%2BF%2F%2BHS5Wl6vneHMDjRXpcZN9AzIQK5qC8kR9pUsZVxX3qkWwkWwpwEoZ8LEgLx9Mw0e7%2F%2BkMYhlxc1%2FdQdk0jH3WtewY3gkMKVqZOd0QUAmnMRho9Y%3D\"\n"
              + "                ],\n"
              + "                \"taskId\": \"000189d54a1811a1764cf43b106023d5\",\n"
              + "                \"taskStatus\": \"COMPLETED\"\n"
              + "            }\n"
              + "        ],"

              + CLIConstants.RESPONSE_ITEM_NEXT
              + "\n\n"
              + " Actual Example Output:\n"
              + "-----------------------\n"
              + " Here is an actual example output for the command:\n"
              + "    {\n"
              + "        \"next\": \"dlYPOlyw90m1tNkefMuVdlItAnmpTT1FyhyGw%2B4MpoRCd%2F2eL3WaI2IHe3%2FbLYH%2F%2FgAYXtGXI01BZ5d5NwdWcZIyqNhdiYhwUxmh%2Fcqdf50XIlDkVE8RJa7MKMfJWFLXYHecd%2FlVNcXAAVp5QceAdJWuETYqY2i4r9BWA2iSuAM%3D\",\n"
              + "        \"taskLogs\": [\n"
              + "            {\n"
              + "                \"logs\": [\n"
              + "                    \"AukW%2FOgg4J5lX4uqtWpf7sjCRILrKV4e9tmkBRBAQ6sUfM%2BcNKV65aRxpM%2BFPFxXFJJbaqv8OE2DD72E4C67RqyXBfNDS896vDzSowyiAKCJBuwo4wao28cdYnOzTUPuphh3DY1xSpBUk6c9Rr4R6C9RzHakJfTKHGLTK%2FJTPFizSu2afBdLzBEfsJmDhf1YScT25ZDO38KgEtGdC%2FbXREseonvxyjz9Stta%2FdaTo96tlDAs9F0F%2B80LK2HR%2Fz612Q0CF%2FkXGehloYxvC5paKEFzPkWRSMrUjWzPwH5NNKfiDXlD6eivmLzuIw4NqqTFugsewWOmb%2FPj658KyhqA%2FtOvfkd6BXt5ktTkSh21XRyxk6Ji7DWVNqQt5%2BF%2F%2BHS5Wl6vneHMDjRXpcZN9AzIQK5qC8kR9pUsZVxX3qkWwkWwpwEoZ8LEgLx9Mw0e7%2F%2BkKlWgqF6rUv%2FHPnW6%2B%2BdflBZUoaWGlTPbrOxBBgZhyQk%3D\"\n"
              + "                ],\n"
              + "                \"taskId\": \"000189d54a1811a1764cf43b106023d5\",\n"
              + "                \"taskStatus\": \"COMPLETED\"\n"
              + "            },\n"
              + "            {\n"
              + "                \"logs\": [\n"
              + "                    \"AukW%2FOgg4J5lX4uqtWpf7sjCRILrKV4e9tmkBRBAQ6sUfM%2BcNKV65aRxpM%2BFPFxXTyuzz7aM2Q65btk%2B%2B%2Bm%2Fg%2FB%2Ffuk5njnL%2Bpz8ZlebwV3hB7KVNUoYhoWZlRwT4gdDWcQkKODBalDRBYnx%2B%2FsJZIUiCvcQ2x9%2BVuotPgdZ6l8SgJY2%2FDcC7Z4j11lSlzC8q7ot1EFJ8%2FxFGPPPhEYvMglUFIO0VDNQrJBDD7Tp6gVVP7shVTtBTz2BV4pj8eRFmuYOHuF9aSxsWsAJbhCqF%2B6LVvYDzCy2A9foZtcVkQ%2BHbF8iHJrTmzci8TCXfLuL4V8ByjiR7O0%2BSfmZ6cffaXgXp2ZP5O0OWmG34grLDFfYhZvBn5FKEBomWKDPwX5E0xXn3HFw%2FSLdDuNHbZwARJX8588ARkg10YLglirMOvpyrb7XGyRM0maLgt9b27ArDehkl%2B8xRoUx5I%2BLnf6wf5sX%2FTIkototGjSkOWUP9ps%3D\"\n"
              + "                ],\n"
              + "                \"taskId\": \"000074c042092ef7c31316e70b5570d7\",\n"
              + "                \"taskStatus\": \"COMPLETED\"\n"
              + "            },\n"
              + "            {\n"
              + "                \"logs\": [\n"
              + "                    \"AukW%2FOgg4J5lX4uqtWpf7sjCRILrKV4e9tmkBRBAQ6sUfM%2BcNKV65aRxpM%2BFPFxX67GKDL%2FQzeDkB8hySSOgay5BFm4bR9KExXztceBZBXXutQkbiYGctmLLBG%2F2leOMFSStUav40lbcKG72b%2BE1URGxGnooDZ%2BG7WqjM7sfUkg%2B%2ByYB2nQQvDA%2FxUtbmjKdXc%2Fbhp16XhllcU%2FIWFpAMValZ0LRB%2BixMFOEWZczH4IXq2OPrtlhMpO6h9hSoV18aF8H6%2Be2Fk%2FxJQKHhy5fGmv4pDIAvc%2BuYjg3RikzNBe5JVsh9EHm2D292A31x3hW8urPDF7JRRONIWaXnEuXwbnwm%2FXUyF%2BAiFn3VDsJoWR57ObRAx%2Fd0BI%2BkyrFRU3T5EVBuZJORd4CNmcDNJoNeloQANChmmMwGTn2is0I9aDD7z%2F9TN3VzdbISNnvVLysjyRLpTRIt5b9uAADu1vXit1ThSEMcRb68G22eH7SX9w%3D\"\n"
              + "                ],\n"
              + "                \"taskId\": \"00009b45de184a92dde4b907b216fcde\",\n"
              + "                \"taskStatus\": \"COMPLETED\"\n"
              + "            }\n"
              + "        ],\n"
              + "        \"tasks\": [\n"
              + "            {\n"
              + "                \"computeDefinition\": {\n"
              + "                    \"workerProcessId\": \"null|68e6663e-9a27-4605-a9a3-3e24887c5e55\"\n"
              + "                },\n"
              + "                \"createDatetime\": 1670016826734,\n"
              + "                \"dataset\": \"IndexWebCrawlDataDec2022\",\n"
              + "                \"datasetId\": \"68d2ab6251a55b1264d90cb68f64be2a\",\n"
              + "                \"readerDefinition\": {\n"
              + "                    \"fileTypeFileNameMap\": {\n"
              + "                        \"WARC\": \"crawl-data/CC-MAIN-2022-27/segments/1656104215790.65/warc/CC-MAIN-20220703043548-20220703073548-00391.warc.gz\",\n"
              + "                        \"WAT\": \"crawl-data/CC-MAIN-2022-27/segments/1656104215790.65/wat/CC-MAIN-20220703043548-20220703073548-00391.warc.wat.gz\",\n"
              + "                        \"WET\": \"crawl-data/CC-MAIN-2022-27/segments/1656104215790.65/wet/CC-MAIN-20220703043548-20220703073548-00391.warc.wet.gz\"\n"
              + "                    },\n"
              + "                    \"manifestId\": \"WARC:crawl-data/CC-MAIN-2022-27/segments/1656104215790.65/warc/CC-MAIN-20220703043548-20220703073548-00391.warc.gz|WAT:crawl-data/CC-MAIN-2022-27/segments/1656104215790.65/wat/CC-MAIN-20220703043548-20220703073548-00391.warc.wat.gz|WET:crawl-data/CC-MAIN-2022-27/segments/1656104215790.65/wet/CC-MAIN-20220703043548-20220703073548-00391.warc.wet.gz\",\n"
              + "                    \"readerType\": \"MULTIPLEFILESTATEMACHINEREADER\"\n"
              + "                },\n"
              + "                \"taskCheckpoint\": {\n"
              + "                    \"checkpointDatetime\": 1670072777763,\n"
              + "                    \"checkpointId\": \"https://zyougi.com/en/iphone_se3/\",\n"
              + "                    \"checkpointProcessId\": \"null|68e6663e-9a27-4605-a9a3-3e24887c5e55\",\n"
              + "                    \"lastProcessedRecordType\": {\n"
              + "                        \"WARC\": \"metadata,WARC_METADATA_PAYLOAD\",\n"
              + "                        \"WAT\": \"metadata,WAT_METADATA_WARC_METADATA_PAYLOAD\",\n"
              + "                        \"WET\": \"conversion,WET_CONVERSION_PAYLOAD\"\n"
              + "                    },\n"
              + "                    \"offsetBytes\": {\n"
              + "                        \"WARC\": 5098808344,\n"
              + "                        \"WAT\": 1245478403,\n"
              + "                        \"WET\": 339866038\n"
              + "                    }\n"
              + "                },\n"
              + "                \"taskExecutionLogs\": [\n"
              + "                    {\n"
              + "                        \"endDatetime\": 1670072777763,\n"
              + "                        \"startDatetime\": 1670072319028\n"
              + "                    }\n"
              + "                ],\n"
              + "                \"taskId\": \"000074c042092ef7c31316e70b5570d7\",\n"
              + "                \"taskProgress\": {\n"
              + "                    \"numRecordsErrored\": 203,\n"
              + "                    \"numRecordsProcessed\": 38520,\n"
              + "                    \"numRecordsSkipped\": 0\n"
              + "                },\n"
              + "                \"taskStatus\": {\n"
              + "                    \"taskStatus\": \"COMPLETED\"\n"
              + "                },\n"
              + "                \"taskType\": \"READER\",\n"
              + "                \"tenantId\": \"e7148bad-2415-4a61-9189-7ad14ea5a212\",\n"
              + "                \"updateDatetime\": 1670076296628,\n"
              + "                \"userId\": \"aa072857-ef58-4703-97e1-4c1f455e2c0c\"\n"
              + "            },\n"
              + "            {\n"
              + "                \"computeDefinition\": {\n"
              + "                    \"workerProcessId\": \"null|a1bcc01a-8096-454d-8ee6-fc474fd836d8\"\n"
              + "                },\n"
              + "                \"createDatetime\": 1670016826734,\n"
              + "                \"dataset\": \"IndexWebCrawlDataDec2022\",\n"
              + "                \"datasetId\": \"68d2ab6251a55b1264d90cb68f64be2a\",\n"
              + "                \"readerDefinition\": {\n"
              + "                    \"fileTypeFileNameMap\": {\n"
              + "                        \"WARC\": \"crawl-data/CC-MAIN-2022-27/segments/1656103360935.27/warc/CC-MAIN-20220628081102-20220628111102-00329.warc.gz\",\n"
              + "                        \"WAT\": \"crawl-data/CC-MAIN-2022-27/segments/1656103360935.27/wat/CC-MAIN-20220628081102-20220628111102-00329.warc.wat.gz\",\n"
              + "                        \"WET\": \"crawl-data/CC-MAIN-2022-27/segments/1656103360935.27/wet/CC-MAIN-20220628081102-20220628111102-00329.warc.wet.gz\"\n"
              + "                    },\n"
              + "                    \"manifestId\": \"WARC:crawl-data/CC-MAIN-2022-27/segments/1656103360935.27/warc/CC-MAIN-20220628081102-20220628111102-00329.warc.gz|WAT:crawl-data/CC-MAIN-2022-27/segments/1656103360935.27/wat/CC-MAIN-20220628081102-20220628111102-00329.warc.wat.gz|WET:crawl-data/CC-MAIN-2022-27/segments/1656103360935.27/wet/CC-MAIN-20220628081102-20220628111102-00329.warc.wet.gz\",\n"
              + "                    \"readerType\": \"MULTIPLEFILESTATEMACHINEREADER\"\n"
              + "                },\n"
              + "                \"taskCheckpoint\": {\n"
              + "                    \"checkpointDatetime\": 1670061847755,\n"
              + "                    \"checkpointId\": \"https://zzgames.ru/rad/\",\n"
              + "                    \"checkpointProcessId\": \"null|a1bcc01a-8096-454d-8ee6-fc474fd836d8\",\n"
              + "                    \"lastProcessedRecordType\": {\n"
              + "                        \"WARC\": \"metadata,WARC_METADATA_PAYLOAD\",\n"
              + "                        \"WAT\": \"metadata,WAT_METADATA_WARC_METADATA_PAYLOAD\",\n"
              + "                        \"WET\": \"conversion,WET_CONVERSION_PAYLOAD\"\n"
              + "                    },\n"
              + "                    \"offsetBytes\": {\n"
              + "                        \"WARC\": 5278456879,\n"
              + "                        \"WAT\": 1281920960,\n"
              + "                        \"WET\": 348895043\n"
              + "                    }\n"
              + "                },\n"
              + "                \"taskExecutionLogs\": [\n"
              + "                    {\n"
              + "                        \"endDatetime\": 1670061847756,\n"
              + "                        \"startDatetime\": 1670061431074\n"
              + "                    }\n"
              + "                ],\n"
              + "                \"taskId\": \"00009b45de184a92dde4b907b216fcde\",\n"
              + "                \"taskProgress\": {\n"
              + "                    \"numRecordsErrored\": 86,\n"
              + "                    \"numRecordsProcessed\": 38921,\n"
              + "                    \"numRecordsSkipped\": 0\n"
              + "                },\n"
              + "                \"taskStatus\": {\n"
              + "                    \"taskStatus\": \"COMPLETED\"\n"
              + "                },\n"
              + "                \"taskType\": \"READER\",\n"
              + "                \"tenantId\": \"e7148bad-2415-4a61-9189-7ad14ea5a212\",\n"
              + "                \"updateDatetime\": 1670064667143,\n"
              + "                \"userId\": \"aa072857-ef58-4703-97e1-4c1f455e2c0c\"\n"
              + "            },\n"
              + "            {\n"
              + "                \"computeDefinition\": {\n"
              + "                    \"workerProcessId\": \"null|fcfe8b94-0dda-4948-8b1c-0ebd8c5ae4c2\"\n"
              + "                },\n"
              + "                \"createDatetime\": 1670016826734,\n"
              + "                \"dataset\": \"IndexWebCrawlDataDec2022\",\n"
              + "                \"datasetId\": \"68d2ab6251a55b1264d90cb68f64be2a\",\n"
              + "                \"readerDefinition\": {\n"
              + "                    \"fileTypeFileNameMap\": {\n"
              + "                        \"WARC\": \"crawl-data/CC-MAIN-2022-27/segments/1656104248623.69/warc/CC-MAIN-20220703164826-20220703194826-00219.warc.gz\",\n"
              + "                        \"WAT\": \"crawl-data/CC-MAIN-2022-27/segments/1656104248623.69/wat/CC-MAIN-20220703164826-20220703194826-00219.warc.wat.gz\",\n"
              + "                        \"WET\": \"crawl-data/CC-MAIN-2022-27/segments/1656104248623.69/wet/CC-MAIN-20220703164826-20220703194826-00219.warc.wet.gz\"\n"
              + "                    },\n"
              + "                    \"manifestId\": \"WARC:crawl-data/CC-MAIN-2022-27/segments/1656104248623.69/warc/CC-MAIN-20220703164826-20220703194826-00219.warc.gz|WAT:crawl-data/CC-MAIN-2022-27/segments/1656104248623.69/wat/CC-MAIN-20220703164826-20220703194826-00219.warc.wat.gz|WET:crawl-data/CC-MAIN-2022-27/segments/1656104248623.69/wet/CC-MAIN-20220703164826-20220703194826-00219.warc.wet.gz\",\n"
              + "                    \"readerType\": \"MULTIPLEFILESTATEMACHINEREADER\"\n"
              + "                },\n"
              + "                \"taskCheckpoint\": {\n"
              + "                    \"checkpointDatetime\": 1670034196415,\n"
              + "                    \"checkpointId\": \"https://zzwb.zynews.cn/html/2021-10/14/content_1268411.htm\",\n"
              + "                    \"checkpointProcessId\": \"null|fcfe8b94-0dda-4948-8b1c-0ebd8c5ae4c2\",\n"
              + "                    \"lastProcessedRecordType\": {\n"
              + "                        \"WARC\": \"metadata,WARC_METADATA_PAYLOAD\",\n"
              + "                        \"WAT\": \"metadata,WAT_METADATA_WARC_METADATA_PAYLOAD\",\n"
              + "                        \"WET\": \"conversion,WET_CONVERSION_PAYLOAD\"\n"
              + "                    },\n"
              + "                    \"offsetBytes\": {\n"
              + "                        \"WARC\": 5198205879,\n"
              + "                        \"WAT\": 1269226469,\n"
              + "                        \"WET\": 333780045\n"
              + "                    }\n"
              + "                },\n"
              + "                \"taskExecutionLogs\": [\n"
              + "                    {\n"
              + "                        \"endDatetime\": 1670034196415,\n"
              + "                        \"startDatetime\": 1670033539581\n"
              + "                    }\n"
              + "                ],\n"
              + "                \"taskId\": \"000189d54a1811a1764cf43b106023d5\",\n"
              + "                \"taskProgress\": {\n"
              + "                    \"numRecordsErrored\": 236,\n"
              + "                    \"numRecordsProcessed\": 39207,\n"
              + "                    \"numRecordsSkipped\": 0\n"
              + "                },\n"
              + "                \"taskStatus\": {\n"
              + "                    \"taskStatus\": \"COMPLETED\"\n"
              + "                },\n"
              + "                \"taskType\": \"READER\",\n"
              + "                \"tenantId\": \"e7148bad-2415-4a61-9189-7ad14ea5a212\",\n"
              + "                \"updateDatetime\": 1670035970065,\n"
              + "                \"userId\": \"aa072857-ef58-4703-97e1-4c1f455e2c0c\"\n"
              + "            }\n"
              + "        ]\n"
              + "    }\n\n"
              + "Examples:\n"
              + "---------\n\n"
              + "	 # Example 1: list all logs for the logged in user for dataset IndexWebCrawlDataDec2022\n\n"
              + "	 $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022\n\n"

              + "	 # Example 2: # Logged in as a TenantAdmin, list all logs for the dataset IndexWebCrawlDataDec2022 that was created by another user (userId: 078260ed-3124-4de0-8eee-cc5b5025e7ad) in the organization \n\n"
              + "	 $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022 --userId '078260ed-3124-4de0-8eee-cc5b5025e7ad'\n\n"

              + "	 # Example 3: # logs logs for dataset IndexWebCrawlDataDec2022 filtering by taskIds\n\n"
              + "	 $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022 --taskIds 01c06add9fb696bf5f69976661cedd57,001c1efa514d2d47ef895c6c717eb06d\n\n"

              + "	 # Example 4: # list logs for dataset IndexWebCrawlDataDec2022 filtering by taskStatus 'ERROR'\n\n"
              + "	 $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022 --taskStatus 'ERROR'\n\n"

              + "	 # Example 5: # list logs for dataset IndexWebCrawlDataDec2022, paginate using the next token from prior call and limit the next page results by specifying limit\n\n"
              + "	 $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022 --limit 100 --next dlYPOlyw90m1tNkefMuVdlItAnmpTT1FyhyGw%2B4MpoRCd%2F2eL3WaI2IHe3%2FbLYH%2F%2FgAYXtGXI01BZ5d5NwdWcZIyqNhdiYhwUxmh%2Fcqdf50XIlDkVE8RJa7MKMfJWFLXYHecd%2FlVNcXAAVp5QceAdJWuETYqY2i4r9BWA2iSuAM%3D\n\n"

              + "Docs:\n"
              + "-----\n\n"
              + " You can also learn all about tasks at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#tasks\n\n "
              + "You can also learn all about logs at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#logs\n";
  }


  // logs list --datasetName 'datasetName' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --limit 'integer_limit' --next 'next_token'] ---> List of tasks w/ logs: tasks & taskLogs list + next token

  @Override
  public void validate(StackUtil.Stack stack, String resource,
                       final String command, final String subcommand,
                       final Map<String, Object> mandatoryKeyValues,
                       final Map<String, Object> optionalKeyValues,
                       final ArgumentParser parser) throws ArgumentParserException {
      // Guards that this handler was reached for the logs resource. The check is case-insensitive,
      // so LOGS or Logs pass as well. Because equalsIgnoreCase is called on resource itself,
      // resource must be non-null. A null value throws NullPointerException at this line and never
      // reaches the assertion helper or its message. The same holds for command and subcommand on
      // the next two lines, and for mandatoryKeyValues on the empty check below. So callers must
      // supply every routing word and a non-null map.
      ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("logs"), "resource should be logs"); //NOSONAR
      // Second routing check: the command word must equal list, again ignoring case. Together with
      // the resource check, this ties the class to the logs list pair only. Reusing the class for
      // another resource or command, for example tasks list help, would need these literals
      // changed as well as the help text, since both name logs list explicitly.
      ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("list"), "command should be list"); //NOSONAR
      // Third routing check: the subcommand must be help, ignoring case. This is what separates
      // this handler from the command that actually lists logs for logs list, whose argument set
      // differs. It is also why execute can return text unconditionally without looking at its
      // arguments.
      ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help"); //NOSONAR

      // The help page takes no required arguments, so any value in mandatoryKeyValues is treated
      // as a misuse and triggers the assertion with this message. An empty map passes. Unlike
      // mandatoryKeyValues, optionalKeyValues is not inspected here; it goes to validateCommon
      // unchanged, so any rules on optional keys such as datasetName, userId, taskIds, taskStatus,
      // limit or next for this path live there. This check runs after the routing checks, so a
      // wrong word is reported with its own message first.
      ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty"); //NOSONAR

      // Hands the same arguments to the shared validation in the parent class, adding
      // CLIResource.logs so that logic knows which resource it is validating. It runs last, after
      // the logs, list and help assertions and the empty mandatory-map check on the lines above.
      // Any ArgumentParserException it raises propagates out of validate, as the throws clause
      // allows. Adding checks specific to this help page belongs before this call, next to the
      // existing assertions, so they are evaluated in the same order as the others.
      validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.logs);
  }

  /**
   * Produces the command result for logs list help. The identity and access tokens, the parser and
   * both argument maps are received to satisfy the common signature. Only stack, resource, command
   * and subcommand are forwarded, and no request is issued from this method. The declared
   * ArgumentParserException matches the overridden signature; nothing in this body throws it. The
   * caller receives the help page as a plain Object holding a String, not as a JSON structure, so
   * any code that prints or serialises results must handle a bare string.
   */
  @Override
  public Object execute(final StackUtil.Stack stack, final String idToken,
                        final String accessToken, final String resource,
                        final String command, final String subcommand,
                        final Map<String, Object> mandatoryKeyValues,
                        final Map<String, Object> optionalKeyValues,
                        final ArgumentParser parser) throws ArgumentParserException {
      // Delegates entirely to examplesAndHelp, so the returned page is exactly the same string as
      // the help text for this command. For the same stack, any two calls return equal text.
      // Editing the help page needs no change here.
      return examplesAndHelp(stack, resource, command, subcommand);
  }

}
