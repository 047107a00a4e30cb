// Stands in for androidx.media3.exoplayer.source.SampleDataQueue.AllocationNode (package-private
// in Media3 1.4.1): one node of the linked list of allocations of SampleQueue (a copy of
// SampleDataQueue), covering the absolute positions [startPosition, endPosition).
package unnamed;

import androidx.media3.exoplayer.upstream.Allocation;

public final class AllocationNode {
  public long startPosition;
  public long endPosition;
  /** The allocation holding the node's bytes, or null before the node is first written. */
  public Allocation allocation;
  /** The next node, or null before the node is first written. */
  public AllocationNode next;

  public AllocationNode(long startPosition, int allocationLength) {
    this.startPosition = startPosition;
    this.endPosition = startPosition + allocationLength;
  }
}
