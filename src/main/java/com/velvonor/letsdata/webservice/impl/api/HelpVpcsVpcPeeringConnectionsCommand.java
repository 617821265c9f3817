/*
 * Supplies the help text for the vpcs vpcPeeringConnections help command of the letsdata CLI.
 * validate checks that resource, command and subcommand match vpcs, vpcPeeringConnections and
 * help, ignoring case, and that no mandatory values were given. It then hands over to the shared
 * validateCommon check with the vpcs resource. execute makes no network call and does not use the
 * tokens or parameter maps: it returns the output of examplesAndHelp, so the help text is the
 * command's whole result. The text is fixed except for the website base URL, which is looked up
 * for the given stack.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StackUtil.Stack;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

public class HelpVpcsVpcPeeringConnectionsCommand extends AbstractCliCommand {

  /**
   * Builds the text by plain concatenation. The resource, command and subCommand arguments are not
   * read. The only part that varies is the docs link built from
   * StackUtil.getWebsiteBaseUrl(stack), so each stack's help points at that stack's own site.
   */
  @Override
  public String examplesAndHelp(Stack stack, String resource, String command, String subCommand) {

    // Layout is a banner, the general syntax with one example, and a bullet list of the three
    // subcommands. Next comes one boxed block per subcommand with its own help command and
    // example, and then the two links. When adding a subcommand, keep the bullet list and the
    // per-subcommand blocks in step.
    return
        "\n"
        + "\n"
        + "+----------------------------+\n"
        + "| vpcs vpcPeeringConnections |\n"
        + "+----------------------------+\n"
        + " Customers can establish vpcPeeringConnections to #Let's Data vpcs to access the resources in the vpc. The CLI has a list command to 'list' the vpcPeeringConnections for a dataset's vpc, an 'accept' command to accept incoming vpcPeeringConnection requests and a 'delete' commend to delete a vpnPeeringConnection.The syntax for tasks resource is:\n"
        + "\n"
        + "    $ > letsdata vpcs vpcPeeringConnections <subcommand>  optional:[--NamedParameter <NamedParameterValue> ... ]\n"
        + "\n"
        + "    For example, the following lists the vpcPeeringConnections for the dataset named 'IndexWebCrawlDataDec2022' and vpcId 'vpc-0855e029d79665db8'\n"
        + "\n"
        + "    $ > letsdata vpcs vpcPeeringConnections list --datasetName IndexWebCrawlDataDec2022 --vpcId vpc-0855e029d79665db8\n"
        + "\n"
        + "#Let's Data's vpcs vpcPeeringConnections resource currently supports these commands: \n"
        + "\n"
        + "\t\t* list\n"
        + "\n"
        + "\t\t* accept\n"
        + "\n"
        + "\t\t* delete\n"
        + "\n"
        + "Here are some high level details about each of these:\n"
        + "\n"
        + "+------+\n"
        + "| list |\n"
        + "+------+\n"
        + " The list command lists the vpcPeeringConnections for a dataset's vpc. \n"
        + "\n"
        + " Run the 'vpcs vpcPeeringConnections list help' command to see the detailed help about the list command, the different input parameters and different output elements.\n"
        + "\n"
        + " $ > letsdata vpcs vpcPeeringConnections list help \n"
        + "\n"
        + " Example: $ > letsdata vpcs vpcPeeringConnections list --datasetName IndexWebCrawlData --vpcId vpc-0855e029d79665db8\n"
        + "\n"
        + "+--------+\n"
        + "| accept |\n"
        + "+--------+\n"
        + " The accept command accepts an incoming create vpcPeeringConnection request for a dataset / vpc. \n"
        + "\n"
        + " Run the 'vpcs vpcPeeringConnections accept help' command to see the detailed help about the vpcPeeringConnection's accept command, the different input parameters and different output elements.\n"
        + "\n"
        + " $ > letsdata vpcs vpcPeeringConnections accept help\n"
        + "\n"
        + " Example: $ > letsdata  vpcs vpcPeeringConnections accept --datasetName IndexWebCrawlData --vpcPeeringConnectionId pcx-0f228c6802a234381 --requesterVpcId vpc-08411a062ce92ba17 --accepterVpcId vpc-0f8e45ffd448f959f --prettyPrint\n"
        + "\n"
        + "+--------+\n"
        + "| delete |\n"
        + "+--------+\n"
        + " The delete command deletes the vpcPeeringConnection connection for a dataset / vpc.\n"
        + "\n"
        + " Run the 'vpcs vpcPeeringConnections delete help' command to see the detailed help about the vpcPeeringConnection's delete command, the different input parameters and different output elements.\n"
        + "\n"
        + " $ > letsdata vpcs vpcPeeringConnections delete help \n"
        + "\n"
        + " Example: $ > letsdata vpcs vpcPeeringConnections delete --datasetName 'IndexWebCrawlData' --letsdataVpcId 'vpc-001cd690cb986a812' --customerVpcId 'vpc-064672b170263317d' --vpcPeeringConnectionId 'pcx-00626a9629c540853' --prettyPrint\n"
        + "\n"
        + " You can also learn all about Vpcs and VpcPeeringConnections at: "+ StackUtil.getWebsiteBaseUrl(stack) +"/docs#vpcs\n"
        + "\n"
        + " VpcPeeringConnections in AWS docs: https://docs.aws.amazon.com/vpc/latest/peering/vpc-peering-basics.html\n";
  }

  /**
   * Confirms that the parsed call really is the help form of vpcs vpcPeeringConnections before it
   * is executed. Every check runs in order, and the shared checks come last.
   */
  @Override
  public void validate(Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser)
      throws ArgumentParserException {

    // Each comparison uses equalsIgnoreCase, so 'VPCS' or 'Vpcs' pass as well. A false condition
    // is passed to ValidationUtils together with the message given here.
    ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("vpcs"), "resource should be users");
    ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("vpcPeeringConnections"), "command should be view");
    ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
    // The help form takes no mandatory parameters, so any entry in mandatoryKeyValues is rejected
    // by this check before the common checks run.
    ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
    // Runs only after the resource, command and subcommand checks above. It is given
    // CLIResource.vpcs as the resource to check against.
    this.validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.vpcs);
  }

  /**
   * Needs no tokens or parameters: the result is the same string that examplesAndHelp builds for
   * this stack.
   */
  @Override
  public Object execute(Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues,
                        Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {

    return this.examplesAndHelp(stack, resource, command, subcommand);
  }
}
