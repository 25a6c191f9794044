package taldanex;

public final class Pair
{
  public Node first;
  public Node second = new Node();
  
  public Pair(Node node1, Node node2)
  {
    // Both fields end up holding the constructor's arguments in their order, replacing the freshly
    // created Nodes.
    this.first = new Node();
    this.second = node2;
    this.first = node1;
  }
}
