/*
 * Two paging directions: TO_PREVIOUS and TO_NEXT.
 */
package com.mivorio.dev302701.app288073;

enum PagingDirection
{
	TO_PREVIOUS, 
	TO_NEXT
}
