/*
 * Models a recipe atom as a nine-field Thrift struct: a trait with the fields and encoding logic,
 * a companion codec, two concrete implementations and a slot builder. Decoding enters through
 * decode, which sends a LazyTProtocol down a path that keeps only byte offsets for the title and
 * sourceArticleId strings and builds a LazyImmutable; any other protocol takes an eager path that
 * builds an Immutable. Both paths reject input that lacks any of the seven required fields.
 * Encoding goes through the trait's write, which calls validate first, so a null required field
 * throws before any bytes are emitted. Field ids outside 1 to 9 are kept as passthrough blobs and
 * written out again, and copy, setField and unsetField each return a new Immutable rather than
 * changing the receiver.
 */
package com.gu.contentatom.thrift.atom.recipe

import com.gu.contentatom.thrift.Image
import scala.collection.immutable.Map
import scala.collection.Seq
import com.twitter.io.Buf
import com.twitter.scrooge.{
  TFieldBlob, LazyTProtocol, ThriftStruct, ThriftStructCodec3, ThriftStructFieldInfo,
  ThriftStructMetaData, ValidatingThriftStruct, ValidatingThriftStructCodec3, ThriftStructField}
import org.apache.thrift.protocol._
import org.apache.thrift.transport.TMemoryBuffer
import scala.collection.mutable.Builder
import com.twitter.scrooge.StructBuilder
import com.twitter.scrooge.StructBuilderFactory
import com.twitter.scrooge.internal.TProtocols
import scala.reflect.{classTag, ClassTag}
import com.twitter.scrooge.validation.MissingRequiredField
import com.twitter.scrooge.thrift_validation.ThriftValidationViolation

/**
 * The ids 1 to 9 declared here must agree with the literal ids matched in decodeInternal,
 * getFieldBlob, setField and unsetField, which do not read these constants. Changing a field's id
 * or type therefore means editing each of those matches too.
 */
object RecipeAtom extends ValidatingThriftStructCodec3[RecipeAtom] with StructBuilderFactory[RecipeAtom] with java.io.Serializable {
  /**
   * Passed to writeStructBegin at the start of every eager write.
   */
  val Struct = new TStruct("RecipeAtom")
  /**
   * Field 1 travels as STRING; decodeInternal checks an incoming id 1 against that same type
   * before reading it.
   */
  val TitleField = new TField("title", TType.STRING, 1)
  /**
   * Each manifest gives runtime type information for metadata; for the four list fields, the
   * element manifest is supplied separately in fieldInfos.
   */
  val TitleFieldManifest = manifest[String]
  /**
   * tags, time and serves are nested structs, each read through that type's own decode and written
   * through its own write.
   */
  val TagsField = new TField("tags", TType.STRUCT, 2)
  val TagsFieldManifest = manifest[com.gu.contentatom.thrift.atom.recipe.Tags]
  val TimeField = new TField("time", TType.STRUCT, 3)
  val TimeFieldManifest = manifest[com.gu.contentatom.thrift.atom.recipe.Time]
  val ServesField = new TField("serves", TType.STRUCT, 4)
  val ServesFieldManifest = manifest[com.gu.contentatom.thrift.atom.recipe.Serves]
  /**
   * ingredientsLists, steps, credits and images are LIST fields; their element wire types are
   * STRUCT, STRING, STRING and STRUCT, as passed to writeList in the helpers below.
   */
  val IngredientsListsField = new TField("ingredientsLists", TType.LIST, 5)
  val IngredientsListsFieldManifest = manifest[Seq[com.gu.contentatom.thrift.atom.recipe.IngredientsList]]
  val StepsField = new TField("steps", TType.LIST, 6)
  val StepsFieldManifest = manifest[Seq[String]]
  val CreditsField = new TField("credits", TType.LIST, 7)
  val CreditsFieldManifest = manifest[Seq[String]]
  val ImagesField = new TField("images", TType.LIST, 8)
  val ImagesFieldManifest = manifest[Seq[com.gu.contentatom.thrift.Image]]
  /**
   * sourceArticleId is an optional STRING; like title, it can be kept as a byte offset when
   * decoded lazily.
   */
  val SourceArticleIdField = new TField("sourceArticleId", TType.STRING, 9)
  val SourceArticleIdFieldManifest = manifest[String]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: List[ThriftStructFieldInfo] = List(
    new ThriftStructFieldInfo(
      TitleField,
      false,
      true,
      TitleFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      Map.empty[String, String],
      Map.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option("empty")
    ),
    new ThriftStructFieldInfo(
      TagsField,
      false,
      true,
      TagsFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      Map.empty[String, String],
      Map.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option(Tags.unsafeEmpty)
    ),
    new ThriftStructFieldInfo(
      TimeField,
      false,
      true,
      TimeFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      Map.empty[String, String],
      Map.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option(Time.unsafeEmpty)
    ),
    new ThriftStructFieldInfo(
      ServesField,
      true,
      false,
      ServesFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      Map.empty[String, String],
      Map.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option(Serves.unsafeEmpty)
    ),
    new ThriftStructFieldInfo(
      IngredientsListsField,
      false,
      true,
      IngredientsListsFieldManifest,
      _root_.scala.None, _root_.scala.Some(manifest[com.gu.contentatom.thrift.atom.recipe.IngredientsList]),
      Map.empty[String, String],
      Map.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option(Nil)
    ),
    new ThriftStructFieldInfo(
      StepsField,
      false,
      true,
      StepsFieldManifest,
      _root_.scala.None, _root_.scala.Some(manifest[String]),
      Map.empty[String, String],
      Map.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option(Nil)
    ),
    new ThriftStructFieldInfo(
      CreditsField,
      false,
      true,
      CreditsFieldManifest,
      _root_.scala.None, _root_.scala.Some(manifest[String]),
      Map.empty[String, String],
      Map.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option(Nil)
    ),
    new ThriftStructFieldInfo(
      ImagesField,
      false,
      true,
      ImagesFieldManifest,
      _root_.scala.None, _root_.scala.Some(manifest[com.gu.contentatom.thrift.Image]),
      Map.empty[String, String],
      Map.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option(Nil)
    ),
    new ThriftStructFieldInfo(
      SourceArticleIdField,
      true,
      false,
      SourceArticleIdFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      Map.empty[String, String],
      Map.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option("empty")
    )
  )

  /**
   * The struct carries no annotations; metaData receives this empty map.
   */
  val structAnnotations: Map[String, String] =
    Map.empty[String, String]

  // Field accessors used to build the struct metadata.
  private[this] val structFields: scala.collection.immutable.Seq[ThriftStructField[RecipeAtom]] = scala.collection.immutable.Seq[ThriftStructField[RecipeAtom]](
    new ThriftStructField[RecipeAtom](
      TitleField,
      _root_.scala.Some(TitleFieldManifest),
      classOf[RecipeAtom]) {
        // getValue casts to the caller's R without a runtime check because R is erased, so a wrong
        // R only fails later, where the value is used.
        override def getValue[R](struct: RecipeAtom): R = struct.title.asInstanceOf[R]
    },
    new ThriftStructField[RecipeAtom](
      TagsField,
      _root_.scala.Some(TagsFieldManifest),
      classOf[RecipeAtom]) {
        override def getValue[R](struct: RecipeAtom): R = struct.tags.asInstanceOf[R]
    },
    new ThriftStructField[RecipeAtom](
      TimeField,
      _root_.scala.Some(TimeFieldManifest),
      classOf[RecipeAtom]) {
        override def getValue[R](struct: RecipeAtom): R = struct.time.asInstanceOf[R]
    },
    new ThriftStructField[RecipeAtom](
      ServesField,
      _root_.scala.Some(ServesFieldManifest),
      classOf[RecipeAtom]) {
        override def getValue[R](struct: RecipeAtom): R = struct.serves.asInstanceOf[R]
    },
    new ThriftStructField[RecipeAtom](
      IngredientsListsField,
      _root_.scala.Some(IngredientsListsFieldManifest),
      classOf[RecipeAtom]) {
        override def getValue[R](struct: RecipeAtom): R = struct.ingredientsLists.asInstanceOf[R]
    },
    new ThriftStructField[RecipeAtom](
      StepsField,
      _root_.scala.Some(StepsFieldManifest),
      classOf[RecipeAtom]) {
        override def getValue[R](struct: RecipeAtom): R = struct.steps.asInstanceOf[R]
    },
    new ThriftStructField[RecipeAtom](
      CreditsField,
      _root_.scala.Some(CreditsFieldManifest),
      classOf[RecipeAtom]) {
        override def getValue[R](struct: RecipeAtom): R = struct.credits.asInstanceOf[R]
    },
    new ThriftStructField[RecipeAtom](
      ImagesField,
      _root_.scala.Some(ImagesFieldManifest),
      classOf[RecipeAtom]) {
        override def getValue[R](struct: RecipeAtom): R = struct.images.asInstanceOf[R]
    },
    new ThriftStructField[RecipeAtom](
      SourceArticleIdField,
      _root_.scala.Some(SourceArticleIdFieldManifest),
      classOf[RecipeAtom]) {
        // These accessors follow the same order as fieldInfos and the _1 to _9 product order, so
        // index n means the same field in all three.
        override def getValue[R](struct: RecipeAtom): R = struct.sourceArticleId.asInstanceOf[R]
    }
  )

  /**
   * Lazy, so the metadata is assembled on first use from the accessors, fieldInfos and annotations
   * defined above.
   */
  override lazy val metaData: ThriftStructMetaData[RecipeAtom] =
    ThriftStructMetaData(this, structFields, fieldInfos, Nil, structAnnotations)

  /**
   * Checks that the struct is a valid as a new instance. If there are any missing required or
   * construction required fields, return a non-empty list.
   */
  def validateNewInstance(item: RecipeAtom): scala.collection.immutable.Seq[com.twitter.scrooge.validation.Issue] = {
    // Collects issues instead of throwing, so one call reports every problem. Each null required
    // field adds a MissingRequiredField that points at its own fieldInfos index. For example, null
    // title and null images give entries for fieldInfos(0) and fieldInfos(7).
    val buf = scala.collection.mutable.ListBuffer.empty[com.twitter.scrooge.validation.Issue]
    if (item.title == null) buf += new MissingRequiredField(fieldInfos(0))
    // Every field also goes to validateField, whether or not it is null, so its issues are added
    // after any missing-field issue.
    buf ++= validateField(item.title)
    if (item.tags == null) buf += new MissingRequiredField(fieldInfos(1))
    buf ++= validateField(item.tags)
    if (item.time == null) buf += new MissingRequiredField(fieldInfos(2))
    buf ++= validateField(item.time)
    // serves (index 3) and sourceArticleId (index 8) get no null check because they are Options,
    // where absence is None.
    buf ++= validateField(item.serves)
    if (item.ingredientsLists == null) buf += new MissingRequiredField(fieldInfos(4))
    buf ++= validateField(item.ingredientsLists)
    if (item.steps == null) buf += new MissingRequiredField(fieldInfos(5))
    buf ++= validateField(item.steps)
    if (item.credits == null) buf += new MissingRequiredField(fieldInfos(6))
    buf ++= validateField(item.credits)
    if (item.images == null) buf += new MissingRequiredField(fieldInfos(7))
    buf ++= validateField(item.images)
    buf ++= validateField(item.sourceArticleId)
    buf.toList
  }

  /**
   * Checks that the struct is a valid as a new instance and throws a TProtocolException if it isn't.
   */
  def validate(_item: RecipeAtom): Unit = {
    // Fails fast on the first null required field in declaration order: with both tags and steps
    // null, only the tags message is thrown. The two Options and the passthrough map are not
    // checked.
    if (_item.title == null) throw new TProtocolException("Required field title cannot be null")
    if (_item.tags == null) throw new TProtocolException("Required field tags cannot be null")
    if (_item.time == null) throw new TProtocolException("Required field time cannot be null")
    if (_item.ingredientsLists == null) throw new TProtocolException("Required field ingredientsLists cannot be null")
    if (_item.steps == null) throw new TProtocolException("Required field steps cannot be null")
    if (_item.credits == null) throw new TProtocolException("Required field credits cannot be null")
    if (_item.images == null) throw new TProtocolException("Required field images cannot be null")
  }

  /**
   * Gathers per-field violations into a set, so duplicates collapse. Each field is checked with
   * the annotations at its own fieldInfos index, and all of those maps are empty here.
   */
  def validateInstanceValue(item: RecipeAtom): Set[ThriftValidationViolation] = {
    val violations = scala.collection.mutable.Set.empty[ThriftValidationViolation]
    violations ++= validateFieldValue("title", item.title, fieldInfos(0).fieldAnnotations, None)
    violations ++= validateFieldValue("tags", item.tags, fieldInfos(1).fieldAnnotations, None)
    violations ++= validateFieldValue("time", item.time, fieldInfos(2).fieldAnnotations, None)
    violations ++= validateFieldValue("serves", item.serves, fieldInfos(3).fieldAnnotations, None)
    violations ++= validateFieldValue("ingredientsLists", item.ingredientsLists, fieldInfos(4).fieldAnnotations, None)
    violations ++= validateFieldValue("steps", item.steps, fieldInfos(5).fieldAnnotations, None)
    violations ++= validateFieldValue("credits", item.credits, fieldInfos(6).fieldAnnotations, None)
    violations ++= validateFieldValue("images", item.images, fieldInfos(7).fieldAnnotations, None)
    violations ++= validateFieldValue("sourceArticleId", item.sourceArticleId, fieldInfos(8).fieldAnnotations, None)
    violations.toSet
  }

  /**
   * Rebuilds the struct with unknown fields removed at every level. The nested structs (tags,
   * time, serves, each IngredientsList and each Image) are stripped by their own codecs, while the
   * strings and string lists are reused as they are.
   */
  def withoutPassthroughFields(original: RecipeAtom): RecipeAtom =
    // The nine named arguments select the secondary constructor, which supplies Map.empty and so
    // drops this struct's own passthrough map.
    new Immutable(
      title =
        original.title,
      tags =
        Tags.withoutPassthroughFields(original.tags),
      time =
        Time.withoutPassthroughFields(original.time),
      serves =
        original.serves.map { field =>
          Serves.withoutPassthroughFields(field)
        },
      ingredientsLists =
        original.ingredientsLists.map { field =>
          IngredientsList.withoutPassthroughFields(field)
        },
      steps =
        original.steps,
      credits =
        original.credits,
      images =
        original.images.map { field =>
          Image.withoutPassthroughFields(field)
        },
      sourceArticleId =
        original.sourceArticleId
    )

  /**
   * Only title, tags and time lack defaults; the other six default to None or Nil. So
   * RecipeAtom(t, tg, tm) with three non-null values already satisfies validate, and its
   * passthrough map starts empty.
   */
  def apply(
    title: String,
    tags: com.gu.contentatom.thrift.atom.recipe.Tags,
    time: com.gu.contentatom.thrift.atom.recipe.Time,
    serves: _root_.scala.Option[com.gu.contentatom.thrift.atom.recipe.Serves] = None,
    ingredientsLists: Seq[com.gu.contentatom.thrift.atom.recipe.IngredientsList] = Nil,
    steps: Seq[String] = Nil,
    credits: Seq[String] = Nil,
    images: Seq[com.gu.contentatom.thrift.Image] = Nil,
    sourceArticleId: _root_.scala.Option[String] = None
  ): RecipeAtom =
    new Immutable(
      title,
      tags,
      time,
      serves,
      ingredientsLists,
      steps,
      credits,
      images,
      sourceArticleId
    )

  /**
   * Always returns Some, so a RecipeAtom(...) pattern never fails on shape; the fields come from
   * toTuple in declaration order.
   */
  def unapply(_item: RecipeAtom): _root_.scala.Option[Tuple9[String, com.gu.contentatom.thrift.atom.recipe.Tags, com.gu.contentatom.thrift.atom.recipe.Time, _root_.scala.Option[com.gu.contentatom.thrift.atom.recipe.Serves], Seq[com.gu.contentatom.thrift.atom.recipe.IngredientsList], Seq[String], Seq[String], Seq[com.gu.contentatom.thrift.Image], _root_.scala.Option[String]]] = _root_.scala.Some(_item.toTuple)


  /**
   * Reads a list header, then decodes each element as an IngredientsList. It is package-visible so
   * that decodeInternal and the trait's setField share one reader.
   */
  private[recipe] def readIngredientsListsValue(_iprot: org.apache.thrift.protocol.TProtocol): Seq[com.gu.contentatom.thrift.atom.recipe.IngredientsList] = {
    TProtocols().readList(_iprot, { (_iprot: TProtocol) =>
      com.gu.contentatom.thrift.atom.recipe.IngredientsList.decode(_iprot)
    })
  }

  /**
   * Writes a list header with element type STRUCT for the sequence, then each element through its
   * own write. Both write and getFieldBlob use it.
   */
  private def writeIngredientsListsValue(_oprot: org.apache.thrift.protocol.TProtocol, _value: Seq[com.gu.contentatom.thrift.atom.recipe.IngredientsList]): Unit = {
    TProtocols().writeList(_oprot, _value, TType.STRUCT, { (proto: TProtocol, elem: com.gu.contentatom.thrift.atom.recipe.IngredientsList) =>
      elem.write(proto)
    })
  }

  /**
   * The steps list holds plain strings, so each element is read with the shared string reader.
   */
  private[recipe] def readStepsValue(_iprot: org.apache.thrift.protocol.TProtocol): Seq[String] = {
    TProtocols().readList(_iprot, TProtocols.readStringFn)
  }

  /**
   * The header declares STRING elements; a reader expecting another element type would reject the
   * list.
   */
  private def writeStepsValue(_oprot: org.apache.thrift.protocol.TProtocol, _value: Seq[String]): Unit = {
    TProtocols().writeList(_oprot, _value, TType.STRING, TProtocols.writeStringFn)
  }

  /**
   * Same wire shape as steps, kept as a separate helper for field 7.
   */
  private[recipe] def readCreditsValue(_iprot: org.apache.thrift.protocol.TProtocol): Seq[String] = {
    TProtocols().readList(_iprot, TProtocols.readStringFn)
  }

  /**
   * Field 7 uses the same STRING element type as steps.
   */
  private def writeCreditsValue(_oprot: org.apache.thrift.protocol.TProtocol, _value: Seq[String]): Unit = {
    TProtocols().writeList(_oprot, _value, TType.STRING, TProtocols.writeStringFn)
  }

  /**
   * Each element is decoded as a shared Image struct, not a recipe-specific type.
   */
  private[recipe] def readImagesValue(_iprot: org.apache.thrift.protocol.TProtocol): Seq[com.gu.contentatom.thrift.Image] = {
    TProtocols().readList(_iprot, { (_iprot: TProtocol) =>
      com.gu.contentatom.thrift.Image.decode(_iprot)
    })
  }

  /**
   * Written with element type STRUCT, matching ImagesField's LIST of structs.
   */
  private def writeImagesValue(_oprot: org.apache.thrift.protocol.TProtocol, _value: Seq[com.gu.contentatom.thrift.Image]): Unit = {
    TProtocols().writeList(_oprot, _value, TType.STRUCT, { (proto: TProtocol, elem: com.gu.contentatom.thrift.Image) =>
      elem.write(proto)
    })
  }

  /**
   * A placeholder instance that fills the required fields with the same values as the fieldInfos
   * defaults: "empty" for title, the nested unsafeEmpty structs, and empty lists. It is lazy, so
   * it is built only on first use.
   */
  lazy val unsafeEmpty: RecipeAtom =
    new Immutable(
      title = "empty",
      tags = Tags.unsafeEmpty,
      time = Time.unsafeEmpty,
      serves = _root_.scala.None,
      ingredientsLists = Nil,
      steps = Nil,
      credits = Nil,
      images = Nil,
      sourceArticleId = _root_.scala.None,
      _passthroughFields = TProtocols.NoPassthroughFields
    )

  /**
    * Field types in declaration order.
    */
  private val fieldTypes: IndexedSeq[ClassTag[_]] = IndexedSeq.apply(
    classTag[String],    classTag[com.gu.contentatom.thrift.atom.recipe.Tags],    classTag[com.gu.contentatom.thrift.atom.recipe.Time],    classTag[Option[Any]],    classTag[Seq[Any]],    classTag[Seq[Any]],    classTag[Seq[Any]],    classTag[Seq[Any]],    classTag[Option[Any]]    
  )

  /**
   * The companion builder has no instance to fall back on, so build needs all nine slots set.
   * fieldTypes supplies one ClassTag per slot, with Option and Seq element types erased to Any.
   */
  def newBuilder(): StructBuilder[RecipeAtom] = new RecipeAtomStructBuilder(None, fieldTypes)

  /**
   * Delegates to the item's own write, so validation and LazyImmutable's raw-copy path both apply
   * here.
   */
  override def encode(_item: RecipeAtom, _oproto: org.apache.thrift.protocol.TProtocol): Unit = {
    _item.write(_oproto)
  }

  /**
   * Makes a single pass over the fields in whatever order they arrive. Each known id is
   * type-checked, read and marked as seen, and unknown ids are buffered as passthrough blobs.
   * After STOP, the required flags are checked, and the lazily flag then chooses which class to
   * build.
   */
  private[this] def decodeInternal(_iprot: org.apache.thrift.protocol.TProtocol, lazily: Boolean): RecipeAtom = {
    // -1 means field 1 was not seen; LazyImmutable reads -1 as "no string".
    var titleOffset = -1
    var title: String = null
    // The _got_* flags are tracked apart from the values because Nil is a valid default and cannot
    // signal absence.
    var _got_title = false
    var tags: com.gu.contentatom.thrift.atom.recipe.Tags = null
    var _got_tags = false
    var time: com.gu.contentatom.thrift.atom.recipe.Time = null
    var _got_time = false
    // serves and sourceArticleId are optional, so they have no seen-flag, and their None defaults
    // stand when absent.
    var serves: _root_.scala.Option[com.gu.contentatom.thrift.atom.recipe.Serves] = _root_.scala.None
    var ingredientsLists: Seq[com.gu.contentatom.thrift.atom.recipe.IngredientsList] = Nil
    var _got_ingredientsLists = false
    var steps: Seq[String] = Nil
    var _got_steps = false
    var credits: Seq[String] = Nil
    var _got_credits = false
    var images: Seq[com.gu.contentatom.thrift.Image] = Nil
    var _got_images = false
    var sourceArticleIdOffset = -1
    var sourceArticleId: _root_.scala.Option[String] = _root_.scala.None
    // Stays null until the first unknown field arrives, so input without unknown fields allocates
    // no builder.
    var _passthroughFields: Builder[(Short, TFieldBlob), Map[Short, TFieldBlob]] = null
    var _done = false
    // Records where this struct's bytes begin in the lazy buffer, before readStructBegin, so
    // LazyImmutable can later copy exactly the range from here to the end offset.
    val _start_offset = lazily match {
      case true => _iprot.asInstanceOf[LazyTProtocol].offset
      case _ => -1
    }

    _iprot.readStructBegin()
    while (!_done) {
      // A field whose type is STOP ends the loop; its id is not examined.
      val _field = _iprot.readFieldBegin()
      val _fieldType = _field.`type`
      if (_fieldType == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { // title
            // Rejects a field 1 whose wire type is not STRING, such as one arriving as I32, rather
            // than misreading its bytes.
            TProtocols.validateFieldType(TType.STRING, _fieldType, "title")
            if (lazily) {
              // The lazy path skips over the string bytes and keeps only their offset; turning
              // them into a String waits until title is first read.
              titleOffset = _iprot.asInstanceOf[LazyTProtocol].offsetSkipString
            } else {
              title = _iprot.readString()
            }
            _got_title = true
          }
          case 2 => { // tags
            TProtocols.validateFieldType(TType.STRUCT, _fieldType, "tags")
            // Nested structs are read through their own decode on the same protocol, not recorded
            // as offsets. Only title and sourceArticleId are deferred here.
            tags = com.gu.contentatom.thrift.atom.recipe.Tags.decode(_iprot)
            _got_tags = true
          }
          case 3 => { // time
            TProtocols.validateFieldType(TType.STRUCT, _fieldType, "time")
            time = com.gu.contentatom.thrift.atom.recipe.Time.decode(_iprot)
            _got_time = true
          }
          case 4 => { // serves
            TProtocols.validateFieldType(TType.STRUCT, _fieldType, "serves")
            // A repeated field id just overwrites the earlier value, so the last occurrence wins;
            // this holds for every case in the match.
            serves = _root_.scala.Some(com.gu.contentatom.thrift.atom.recipe.Serves.decode(_iprot))
          }
          case 5 => { // ingredientsLists
            TProtocols.validateFieldType(TType.LIST, _fieldType, "ingredientsLists")
            // The list reader consumes the whole list, header and elements, before the loop moves
            // on.
            ingredientsLists = readIngredientsListsValue(_iprot)
            _got_ingredientsLists = true
          }
          case 6 => { // steps
            TProtocols.validateFieldType(TType.LIST, _fieldType, "steps")
            steps = readStepsValue(_iprot)
            _got_steps = true
          }
          case 7 => { // credits
            TProtocols.validateFieldType(TType.LIST, _fieldType, "credits")
            credits = readCreditsValue(_iprot)
            _got_credits = true
          }
          case 8 => { // images
            TProtocols.validateFieldType(TType.LIST, _fieldType, "images")
            images = readImagesValue(_iprot)
            _got_images = true
          }
          case 9 => { // sourceArticleId
            TProtocols.validateFieldType(TType.STRING, _fieldType, "sourceArticleId")
            if (lazily) {
              // Same offset-only treatment as title; sourceArticleIdOffset stays -1 when field 9
              // is absent.
              sourceArticleIdOffset = _iprot.asInstanceOf[LazyTProtocol].offsetSkipString
            } else {
              // The eager path wraps the string in Some, because presence is what marks this
              // optional field as set.
              sourceArticleId = _root_.scala.Some(_iprot.readString())
            }
          }
          case _ => {
            // readPassthroughField may create the builder on first use and returns it, so the
            // result must be assigned back each time.
            _passthroughFields = TProtocols.readPassthroughField(_iprot, _field, _passthroughFields)
          }
        }
        // readFieldEnd must follow every field, known or unknown, to keep the protocol in step
        // before the next readFieldBegin.
        _iprot.readFieldEnd()
      }
    }
    // Runs only after STOP, so the whole struct has been consumed even when a required check is
    // about to throw.
    _iprot.readStructEnd()

    // The checks run in declaration order, so the first missing field is the one reported. For
    // example, a payload missing both steps and images names steps.
    if (!_got_title) TProtocols.throwMissingRequiredField("RecipeAtom", "title")
    if (!_got_tags) TProtocols.throwMissingRequiredField("RecipeAtom", "tags")
    if (!_got_time) TProtocols.throwMissingRequiredField("RecipeAtom", "time")
    if (!_got_ingredientsLists) TProtocols.throwMissingRequiredField("RecipeAtom", "ingredientsLists")
    if (!_got_steps) TProtocols.throwMissingRequiredField("RecipeAtom", "steps")
    if (!_got_credits) TProtocols.throwMissingRequiredField("RecipeAtom", "credits")
    if (!_got_images) TProtocols.throwMissingRequiredField("RecipeAtom", "images")

    // Without unknown fields, the shared empty map is used instead of building a new one.
    val _passthroughFieldsResult =
      if (_passthroughFields eq null) TProtocols.NoPassthroughFields
      else _passthroughFields.result()
    // The instance class follows the path taken: offsets need LazyImmutable, while read strings go
    // to Immutable.
    if (lazily) {
      val _lazyProt = _iprot.asInstanceOf[LazyTProtocol]
      // By now _lazyProt.offset points past the struct's end, which gives the end of the byte
      // range LazyImmutable can rewrite verbatim.
      new LazyImmutable(
        _lazyProt,
        _lazyProt.buffer,
        _start_offset,
        _lazyProt.offset,
        titleOffset,
        tags,
        time,
        serves,
        ingredientsLists,
        steps,
        credits,
        images,
        sourceArticleIdOffset,
        _passthroughFieldsResult
      )
    } else {
      // Uses the primary constructor, so the passthrough map collected above is kept.
      new Immutable(
        title,
        tags,
        time,
        serves,
        ingredientsLists,
        steps,
        credits,
        images,
        sourceArticleId,
        _passthroughFieldsResult
      )
    }
  }

  /**
   * The protocol's runtime class picks the path: a LazyTProtocol gets offset-backed strings, and
   * any other protocol reads them at once.
   */
  override def decode(_iprot: org.apache.thrift.protocol.TProtocol): RecipeAtom =
    _iprot match {
      case i: LazyTProtocol => decodeInternal(i, true)
      case i => decodeInternal(i, false)
    }

  /**
   * Forces the eager path even for a LazyTProtocol, giving an Immutable whose strings are already
   * read.
   */
  private[recipe] def eagerDecode(_iprot: org.apache.thrift.protocol.TProtocol): RecipeAtom = decodeInternal(_iprot, false)

  /**
   * Codec for the same wire format; its decode forwards to RecipeAtom.decode, so a lazy protocol
   * still yields a LazyImmutable.
   */
  object Immutable extends ThriftStructCodec3[RecipeAtom] with java.io.Serializable {
    /**
     * Encoding goes through the item's write, so validation still happens first.
     */
    override def encode(_item: RecipeAtom, _oproto: org.apache.thrift.protocol.TProtocol): Unit = { _item.write(_oproto) }
    override def decode(_iprot: org.apache.thrift.protocol.TProtocol): RecipeAtom = RecipeAtom.decode(_iprot)
    override lazy val metaData: ThriftStructMetaData[RecipeAtom] = RecipeAtom.metaData
  }

  /** The default read-only implementation of RecipeAtom.  You typically should not need to
    * directly reference this class; instead, use the RecipeAtom.apply method to construct
    * new instances.
    */
  class Immutable(
      val title: String,
      val tags: com.gu.contentatom.thrift.atom.recipe.Tags,
      val time: com.gu.contentatom.thrift.atom.recipe.Time,
      val serves: _root_.scala.Option[com.gu.contentatom.thrift.atom.recipe.Serves],
      val ingredientsLists: Seq[com.gu.contentatom.thrift.atom.recipe.IngredientsList],
      val steps: Seq[String],
      val credits: Seq[String],
      val images: Seq[com.gu.contentatom.thrift.Image],
      val sourceArticleId: _root_.scala.Option[String],
      override val _passthroughFields: Map[Short, TFieldBlob])
    extends RecipeAtom {
    /**
     * Mirrors the defaults of RecipeAtom.apply and passes an empty passthrough map. apply and
     * withoutPassthroughFields build through this constructor.
     */
    def this(
      title: String,
      tags: com.gu.contentatom.thrift.atom.recipe.Tags,
      time: com.gu.contentatom.thrift.atom.recipe.Time,
      serves: _root_.scala.Option[com.gu.contentatom.thrift.atom.recipe.Serves] = None,
      ingredientsLists: Seq[com.gu.contentatom.thrift.atom.recipe.IngredientsList] = Nil,
      steps: Seq[String] = Nil,
      credits: Seq[String] = Nil,
      images: Seq[com.gu.contentatom.thrift.Image] = Nil,
      sourceArticleId: _root_.scala.Option[String] = None
    ) = this(
      title,
      tags,
      time,
      serves,
      ingredientsLists,
      steps,
      credits,
      images,
      sourceArticleId,
      Map.empty
    )
  }

  /**
   * This is another Immutable, this however keeps strings as lazy values that are lazily decoded from the backing
   * array byte on read.
   */
  private[this] class LazyImmutable(
      _proto: LazyTProtocol,
      _buf: Array[Byte],
      _start_offset: Int,
      _end_offset: Int,
      titleOffset: Int,
      val tags: com.gu.contentatom.thrift.atom.recipe.Tags,
      val time: com.gu.contentatom.thrift.atom.recipe.Time,
      val serves: _root_.scala.Option[com.gu.contentatom.thrift.atom.recipe.Serves],
      val ingredientsLists: Seq[com.gu.contentatom.thrift.atom.recipe.IngredientsList],
      val steps: Seq[String],
      val credits: Seq[String],
      val images: Seq[com.gu.contentatom.thrift.Image],
      sourceArticleIdOffset: Int,
      override val _passthroughFields: Map[Short, TFieldBlob])
    extends RecipeAtom {

    /**
     * When the target is also a LazyTProtocol, the original bytes are copied as they are, skipping
     * validate and re-encoding. This is sound because every field of this class is fixed once
     * built. Any other protocol goes through the trait's write, which forces the lazy strings.
     */
    override def write(_oprot: org.apache.thrift.protocol.TProtocol): Unit = {
      _oprot match {
        case i: LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }

    /**
     * Decoded from the shared buffer at most once, on first access. decodeInternal rejects input
     * without field 1, so an instance built there always holds a real offset, and the -1 branch
     * does not arise from decoding.
     */
    lazy val title: String =
      if (titleOffset == -1)
        null
      else {
        _proto.decodeString(_buf, titleOffset)
      }
    /**
     * An absent field 9 gives None, the same as the eager path's default.
     */
    lazy val sourceArticleId: _root_.scala.Option[String] =
      if (sourceArticleIdOffset == -1)
        None
      else {
        _root_.scala.Some(_proto.decodeString(_buf, sourceArticleIdOffset))
      }

    /**
     * Override the super hash code to make it a lazy val rather than def.
     *
     * Calculating the hash code can be expensive, caching it where possible
     * can provide significant performance wins. (Key in a hash map for instance)
     *
     * This struct is immutable, therefore the hash code is immutable too
     * and can be cached.
     */
    override lazy val hashCode: Int = super.hashCode
  }
}

/**
 * Prefer the companion object's 'apply' for construction
 * See the thrift file for field level documentation.
 *
 */
trait RecipeAtom
  extends ThriftStruct
  with Product9[String, com.gu.contentatom.thrift.atom.recipe.Tags, com.gu.contentatom.thrift.atom.recipe.Time, _root_.scala.Option[com.gu.contentatom.thrift.atom.recipe.Serves], Seq[com.gu.contentatom.thrift.atom.recipe.IngredientsList], Seq[String], Seq[String], Seq[com.gu.contentatom.thrift.Image], _root_.scala.Option[String]]
  with ValidatingThriftStruct[RecipeAtom]
  with java.io.Serializable
{
  import RecipeAtom._

  /**
   * The trait default is an empty map; Immutable and LazyImmutable override it with supplied or
   * decoded blobs.
   */
  def _passthroughFields: Map[Short, TFieldBlob] = Map.empty

  /**
   * These accessors are abstract. Immutable backs them with constructor vals, and LazyImmutable
   * backs title and sourceArticleId with lazy vals over its buffer.
   */
  def title: String
  def tags: com.gu.contentatom.thrift.atom.recipe.Tags
  def time: com.gu.contentatom.thrift.atom.recipe.Time
  def serves: _root_.scala.Option[com.gu.contentatom.thrift.atom.recipe.Serves]
  def ingredientsLists: Seq[com.gu.contentatom.thrift.atom.recipe.IngredientsList]
  def steps: Seq[String]
  def credits: Seq[String]
  def images: Seq[com.gu.contentatom.thrift.Image]
  def sourceArticleId: _root_.scala.Option[String]

  /**
   * Gets a field value encoded as a binary blob using TCompactProtocol.  If the specified field
   * is present in the passthrough map, that value is returned.  Otherwise, if the specified field
   * is known and set, then the field is serialized and returned.
   */
  def getFieldBlob(_fieldId: Short): _root_.scala.Option[TFieldBlob] = {
    // The buffer and protocol are lazy, so a passthrough hit or an unknown id allocates neither;
    // 32 is only the buffer's starting size.
    lazy val _buff = new TMemoryBuffer(32)
    lazy val _oprot = new TCompactProtocol(_buff)
    // Passthrough comes first: an id stored there is returned as it is, before the known fields
    // are consulted.
    _passthroughFields.get(_fieldId) orElse {
      val _fieldOpt: _root_.scala.Option[TField] =
        _fieldId match {
          case 1 =>
            // Only the value is written, with no field header; the TField returned beside it
            // carries the id and the type.
            if (title ne null) {
              _oprot.writeString(title)
              _root_.scala.Some(RecipeAtom.TitleField)
            } else {
              _root_.scala.None
            }
          case 2 =>
            if (tags ne null) {
              tags.write(_oprot)
              _root_.scala.Some(RecipeAtom.TagsField)
            } else {
              _root_.scala.None
            }
          case 3 =>
            if (time ne null) {
              time.write(_oprot)
              _root_.scala.Some(RecipeAtom.TimeField)
            } else {
              _root_.scala.None
            }
          case 4 =>
            // An optional field gives a blob only when defined, so an absent serves yields None,
            // not an empty blob.
            if (serves.isDefined) {
              serves.get.write(_oprot)
              _root_.scala.Some(RecipeAtom.ServesField)
            } else {
              _root_.scala.None
            }
          case 5 =>
            // Lists are written with their header even when empty, so Nil yields a blob holding a
            // zero-length list.
            if (ingredientsLists ne null) {
              writeIngredientsListsValue(_oprot, ingredientsLists)
              _root_.scala.Some(RecipeAtom.IngredientsListsField)
            } else {
              _root_.scala.None
            }
          case 6 =>
            if (steps ne null) {
              writeStepsValue(_oprot, steps)
              _root_.scala.Some(RecipeAtom.StepsField)
            } else {
              _root_.scala.None
            }
          case 7 =>
            if (credits ne null) {
              writeCreditsValue(_oprot, credits)
              _root_.scala.Some(RecipeAtom.CreditsField)
            } else {
              _root_.scala.None
            }
          case 8 =>
            if (images ne null) {
              writeImagesValue(_oprot, images)
              _root_.scala.Some(RecipeAtom.ImagesField)
            } else {
              _root_.scala.None
            }
          case 9 =>
            if (sourceArticleId.isDefined) {
              _oprot.writeString(sourceArticleId.get)
              _root_.scala.Some(RecipeAtom.SourceArticleIdField)
            } else {
              _root_.scala.None
            }
          // Any id outside 1 to 9 that is not in passthrough yields None.
          case _ => _root_.scala.None
        }
      _fieldOpt map { _field =>
        // Wraps the bytes from _buff without copying them (Owned), paired with the field's
        // descriptor.
        TFieldBlob(_field, Buf.ByteArray.Owned(_buff.getArray()))
      }
    }
  }

  /**
   * Collects TCompactProtocol-encoded field values according to `getFieldBlob` into a map.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): Map[Short, TFieldBlob] =
    (ids flatMap { id => getFieldBlob(id) map { id -> _ } }).toMap

  /**
   * Sets a field using a TCompactProtocol-encoded binary blob.  If the field is a known
   * field, the blob is decoded and the field is set to the decoded value.  If the field
   * is unknown, then the blob will be stored in _passthroughFields.
   */
  def setField(_blob: TFieldBlob): RecipeAtom = {
    // Starts from this instance's current values, so only the field named by the blob changes. For
    // example, a blob with id 6 replaces steps and keeps the other eight fields and the
    // passthrough map.
    var title: String = this.title
    var tags: com.gu.contentatom.thrift.atom.recipe.Tags = this.tags
    var time: com.gu.contentatom.thrift.atom.recipe.Time = this.time
    var serves: _root_.scala.Option[com.gu.contentatom.thrift.atom.recipe.Serves] = this.serves
    var ingredientsLists: Seq[com.gu.contentatom.thrift.atom.recipe.IngredientsList] = this.ingredientsLists
    var steps: Seq[String] = this.steps
    var credits: Seq[String] = this.credits
    var images: Seq[com.gu.contentatom.thrift.Image] = this.images
    var sourceArticleId: _root_.scala.Option[String] = this.sourceArticleId
    var _passthroughFields = this._passthroughFields
    // Known ids below are read with the same readers that decodeInternal uses, over the blob's own
    // bytes.
    val _iprot = _blob.read
    _blob.id match {
      case 1 =>
        title = _iprot.readString()
      case 2 =>
        tags = com.gu.contentatom.thrift.atom.recipe.Tags.decode(_iprot)
      case 3 =>
        time = com.gu.contentatom.thrift.atom.recipe.Time.decode(_iprot)
      case 4 =>
        serves = _root_.scala.Some(com.gu.contentatom.thrift.atom.recipe.Serves.decode(_iprot))
      case 5 =>
        ingredientsLists = readIngredientsListsValue(_iprot)
      case 6 =>
        steps = readStepsValue(_iprot)
      case 7 =>
        credits = readCreditsValue(_iprot)
      case 8 =>
        images = readImagesValue(_iprot)
      case 9 =>
        sourceArticleId = _root_.scala.Some(_iprot.readString())
      // An unknown id goes into the passthrough map, replacing any blob already stored under that
      // id.
      case _ => _passthroughFields += (_blob.id -> _blob)
    }
    // The result is always an Immutable, even when this instance was a LazyImmutable.
    new Immutable(
      title,
      tags,
      time,
      serves,
      ingredientsLists,
      steps,
      credits,
      images,
      sourceArticleId,
      _passthroughFields
    )
  }

  /**
   * If the specified field is optional, it is set to None.  Otherwise, if the field is
   * known, it is reverted to its default value; if the field is unknown, it is removed
   * from the passthroughFields map, if present.
   */
  def unsetField(_fieldId: Short): RecipeAtom = {
    // Copies every field, then resets the one chosen: required scalars and structs become null,
    // lists become Nil and options become None. After ids 1 to 3, the result's write throws in
    // validate until that field is set again.
    var title: String = this.title
    var tags: com.gu.contentatom.thrift.atom.recipe.Tags = this.tags
    var time: com.gu.contentatom.thrift.atom.recipe.Time = this.time
    var serves: _root_.scala.Option[com.gu.contentatom.thrift.atom.recipe.Serves] = this.serves
    var ingredientsLists: Seq[com.gu.contentatom.thrift.atom.recipe.IngredientsList] = this.ingredientsLists
    var steps: Seq[String] = this.steps
    var credits: Seq[String] = this.credits
    var images: Seq[com.gu.contentatom.thrift.Image] = this.images
    var sourceArticleId: _root_.scala.Option[String] = this.sourceArticleId

    _fieldId match {
      case 1 =>
        title = null
      case 2 =>
        tags = null
      case 3 =>
        time = null
      case 4 =>
        serves = _root_.scala.None
      case 5 =>
        // The list fields reset to Nil rather than null, so the result still passes validate.
        ingredientsLists = Nil
      case 6 =>
        steps = Nil
      case 7 =>
        credits = Nil
      case 8 =>
        images = Nil
      case 9 =>
        sourceArticleId = _root_.scala.None
      // An unknown id leaves every known field unchanged; only the passthrough removal below
      // applies.
      case _ =>
    }
    // Removing _fieldId from passthrough handles unknown ids; for a known id this only matters if
    // the map holds an entry under it.
    new Immutable(
      title,
      tags,
      time,
      serves,
      ingredientsLists,
      steps,
      credits,
      images,
      sourceArticleId,
      _passthroughFields - _fieldId
    )
  }

  /**
   * If the specified field is optional, it is set to None.  Otherwise, if the field is
   * known, it is reverted to its default value; if the field is unknown, it is removed
   * from the passthroughFields map, if present.
   */
  def unsetTitle: RecipeAtom = unsetField(1)

  /**
   * Each unsetX forwards its field's fixed id to unsetField; unsetTags passes 2.
   */
  def unsetTags: RecipeAtom = unsetField(2)

  def unsetTime: RecipeAtom = unsetField(3)

  /**
   * serves is optional, so the result has serves = None and still passes validate.
   */
  def unsetServes: RecipeAtom = unsetField(4)

  def unsetIngredientsLists: RecipeAtom = unsetField(5)

  def unsetSteps: RecipeAtom = unsetField(6)

  def unsetCredits: RecipeAtom = unsetField(7)

  def unsetImages: RecipeAtom = unsetField(8)

  /**
   * Field 9 is optional, so this only clears it to None.
   */
  def unsetSourceArticleId: RecipeAtom = unsetField(9)


  /**
   * validate runs first, so a null title, tags, time or list throws TProtocolException before
   * writeStructBegin. Past that point the ne null guards for those seven fields always hold, and
   * only the two Options can be left out.
   */
  override def write(_oprot: org.apache.thrift.protocol.TProtocol): Unit = {
    validate(this)
    _oprot.writeStructBegin(Struct)
    if (title ne null) {
      _oprot.writeFieldBegin(TitleField)
      _oprot.writeString(title)
      _oprot.writeFieldEnd()
    }
    if (tags ne null) {
      _oprot.writeFieldBegin(TagsField)
      tags.write(_oprot)
      _oprot.writeFieldEnd()
    }
    if (time ne null) {
      _oprot.writeFieldBegin(TimeField)
      time.write(_oprot)
      _oprot.writeFieldEnd()
    }
    // Optional fields are written only when defined; None writes nothing, not an empty value.
    if (serves.isDefined) {
      _oprot.writeFieldBegin(ServesField)
      serves.get.write(_oprot)
      _oprot.writeFieldEnd()
    }
    if (ingredientsLists ne null) {
      _oprot.writeFieldBegin(IngredientsListsField)
      writeIngredientsListsValue(_oprot, ingredientsLists)
      _oprot.writeFieldEnd()
    }
    if (steps ne null) {
      _oprot.writeFieldBegin(StepsField)
      writeStepsValue(_oprot, steps)
      _oprot.writeFieldEnd()
    }
    if (credits ne null) {
      _oprot.writeFieldBegin(CreditsField)
      writeCreditsValue(_oprot, credits)
      _oprot.writeFieldEnd()
    }
    if (images ne null) {
      _oprot.writeFieldBegin(ImagesField)
      writeImagesValue(_oprot, images)
      _oprot.writeFieldEnd()
    }
    if (sourceArticleId.isDefined) {
      _oprot.writeFieldBegin(SourceArticleIdField)
      _oprot.writeString(sourceArticleId.get)
      _oprot.writeFieldEnd()
    }
    // Emits the passthrough blobs and closes the struct, so unknown fields come after all the
    // known ones.
    TProtocols.finishWritingStruct(_oprot, _passthroughFields)
  }

  /**
   * Every parameter defaults to the current value, including the passthrough map. The result is
   * always an Immutable, and nothing is validated until write.
   */
  def copy(
    title: String = this.title,
    tags: com.gu.contentatom.thrift.atom.recipe.Tags = this.tags,
    time: com.gu.contentatom.thrift.atom.recipe.Time = this.time,
    serves: _root_.scala.Option[com.gu.contentatom.thrift.atom.recipe.Serves] = this.serves,
    ingredientsLists: Seq[com.gu.contentatom.thrift.atom.recipe.IngredientsList] = this.ingredientsLists,
    steps: Seq[String] = this.steps,
    credits: Seq[String] = this.credits,
    images: Seq[com.gu.contentatom.thrift.Image] = this.images,
    sourceArticleId: _root_.scala.Option[String] = this.sourceArticleId,
    _passthroughFields: Map[Short, TFieldBlob] = this._passthroughFields
  ): RecipeAtom =
    new Immutable(
      title,
      tags,
      time,
      serves,
      ingredientsLists,
      steps,
      credits,
      images,
      sourceArticleId,
      _passthroughFields
    )

  /**
   * Any RecipeAtom qualifies, so an Immutable and a LazyImmutable holding the same values compare
   * equal.
   */
  override def canEqual(other: Any): Boolean = other.isInstanceOf[RecipeAtom]

  /**
   * Compares the nine product elements in order, then the passthrough maps. The arity check always
   * passes between two RecipeAtoms.
   */
  private[this] def _equals(other: RecipeAtom): Boolean =
    productArity == other.productArity &&
    productIterator.sameElements(other.productIterator) &&
    _passthroughFields == other._passthroughFields

  /**
   * canEqual runs first, which makes the cast safe for non-RecipeAtom arguments, since those
   * return false before _equals.
   */
  override def equals(other: Any): Boolean =
    canEqual(other) &&
    _equals(other.asInstanceOf[RecipeAtom])

  /**
   * Hashes the nine product elements only, leaving out passthrough. This stays consistent with
   * equals, because equal atoms share all nine elements.
   */
  override def hashCode(): Int = _root_.scala.runtime.ScalaRunTime._hashCode(this)

  /**
   * Prints productPrefix with the nine elements; on a LazyImmutable this forces both lazy strings.
   */
  override def toString(): String = _root_.scala.runtime.ScalaRunTime._toString(this)

  /**
   * Used as the name in toString output.
   */
  override def productPrefix: String = "RecipeAtom"

  /**
   * _1 to _9 set the product order used by equals, hashCode, toString, toTuple and the builder's
   * productElement fallback.
   */
  def _1 = title
  def _2 = tags
  def _3 = time
  def _4 = serves
  def _5 = ingredientsLists
  def _6 = steps
  def _7 = credits
  def _8 = images
  def _9 = sourceArticleId

  /**
   * Returns the nine fields in declaration order and leaves out passthrough; unapply returns
   * exactly this tuple.
   */
  def toTuple: Tuple9[String, com.gu.contentatom.thrift.atom.recipe.Tags, com.gu.contentatom.thrift.atom.recipe.Time, _root_.scala.Option[com.gu.contentatom.thrift.atom.recipe.Serves], Seq[com.gu.contentatom.thrift.atom.recipe.IngredientsList], Seq[String], Seq[String], Seq[com.gu.contentatom.thrift.Image], _root_.scala.Option[String]] = {
    Tuple9(
      title,
      tags,
      time,
      serves,
      ingredientsLists,
      steps,
      credits,
      images,
      sourceArticleId
    )
  }

  /**
   * Seeds the builder with this instance, so any slot never set falls back to this instance's
   * value.
   */
  def newBuilder(): StructBuilder[RecipeAtom] = new RecipeAtomStructBuilder(Some(this), fieldTypes)

  /**
   * Points every instance at the companion codec, whichever class the instance is.
   */
  def _codec: ValidatingThriftStructCodec3[RecipeAtom] = RecipeAtom
}

/**
 * Builds a RecipeAtom from the values set by slot, where slot i is its i-th field in declaration
 * order. Built from an instance, a slot that was not set keeps that instance's value; built
 * from the companion, every slot must be set.
 */
class RecipeAtomStructBuilder(instance: _root_.scala.Option[RecipeAtom], fieldTypes: IndexedSeq[ClassTag[_]])
    extends com.twitter.scrooge.StructBuilder[RecipeAtom](fieldTypes) {

  /**
   * From an instance, unset slots are filled from it; a builder given only slot 5 (steps) keeps
   * the other eight values. From the companion, any null slot throws InvalidFieldsException. A
   * slot explicitly set to null counts as unset either way.
   */
  def build(): RecipeAtom = {
    instance match {
      case _root_.scala.Some(i) =>
        for (n <- fieldArray.indices if fieldArray(n) == null) fieldArray(n) = i.productElement(n)
      case _root_.scala.None =>
        if (fieldArray.contains(null)) throw new com.twitter.scrooge.InvalidFieldsException(structBuildError("RecipeAtom"))
    }
    // Building goes through RecipeAtom.apply, so the result always has an empty passthrough map,
    // even when the source instance had one. The casts check only the outer type: Seq[String]
    // checks Seq.
    RecipeAtom(
      fieldArray(0).asInstanceOf[String],
      fieldArray(1).asInstanceOf[Tags],
      fieldArray(2).asInstanceOf[Time],
      fieldArray(3).asInstanceOf[Option[Serves]],
      fieldArray(4).asInstanceOf[Seq[IngredientsList]],
      fieldArray(5).asInstanceOf[Seq[String]],
      fieldArray(6).asInstanceOf[Seq[String]],
      fieldArray(7).asInstanceOf[Seq[com.gu.contentatom.thrift.Image]],
      fieldArray(8).asInstanceOf[Option[String]]
    )
  }
}
