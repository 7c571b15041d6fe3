package com.alnoto.housekeeper.data.entity;

/**
 * 服务记录的回复: who wrote it, when and what, as a comment.
 */
public class ServiceReplyItem extends Comment {
}
